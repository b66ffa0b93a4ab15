/*
 * Collects feedback text, shows a live character count out of 300, and submits the trimmed text
 * through the view model. An empty or whitespace-only entry is rejected with a toast before any
 * request is made. Otherwise a loading state is shown and the text goes to feedback(). When
 * feedbackData emits, a confirmation toast appears and the screen finishes.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.welnolia.qifufozhu.R
import app.ui.binding.ActivityFeedBackBinding
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.FeedbackViewModel
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.utils.FontUtils
import com.lorvinix.basics.utils.SimpleTextWatcher
import com.lorvinix.basics.utils.ToastHelper

class FeedbackActivity : BaseVMActivity<FeedbackViewModel, ActivityFeedBackBinding>(),
    View.OnClickListener {
    override val layoutId: Int = R.layout.activity_feed_back

    override fun initView(savedInstanceState: Bundle?) {
        //绑定viewModel
        mBinding.viewModel = viewModel
        //设置点击事件
        mBinding.clickListener = this

        FontUtils.setFont(mBinding.titleBar.centerTextView)
    }

    override fun initEvents() {
        mBinding.titleBar.setListener { titleBar, action, extra ->
            // 2 is the title bar's back action
            if (action == 2) {
                onBackPressed()
            }
        }
        mBinding.etContent.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    // The count uses the untrimmed length, so typing "hello " shows "6/300".
                    mBinding.tvCount.text = s.toString().length.toString()+"/300"
                }else{

                    // Clearing the field resets the label to "0/300".
                    mBinding.tvCount.text = "0/300"
                }
            }
        })
    }

    override fun initData() {

    }

    override fun initObserve() {

        // The emitted result is not inspected; any value triggers the toast and finish.
        viewModel.feedbackData.observe(this) { result ->
            ToastHelper.showShort("反馈意见已提交")
            this@FeedbackActivity.finish()
        }
    }

    override fun onClick(v: View) {
        // Only btnSubmit is handled; clicks from other ids do nothing.
        when (v.id) {
            R.id.btnSubmit -> {
                // Trimming makes input such as "   " become "", so it hits the empty check below.
                val content = mBinding.etContent.text.toString().trim()
                if (content.isEmpty()) {
                    ToastHelper.showShort("请输入反馈内容")
                    return
                }
                showLoading()
                viewModel.feedback(content = content)
            }
        }
    }

    companion object launcher {
        @JvmStatic
        fun launch(context: Context) {
            // No extras or flags are added, so the screen opens with a blank form.
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)

        }
    }
}
