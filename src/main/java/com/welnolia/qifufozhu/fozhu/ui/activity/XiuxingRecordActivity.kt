/*
 * Builds a row of tabs above a ViewPager2 of three record pages and keeps the two in step.
 * initView binds the view model, adds one equal-width TextView per title to the included tab
 * layout, and registers a page callback that marks the matching tab selected. initData then sets
 * the adapter with the three fragments. The tab at index i jumps to page i, so titles and pages
 * must stay in the same order and count.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.course.adapter.FragmentPageAdapter
import app.ui.binding.XiuxingHisRecordBinding
import com.lorvinix.basics.base.BaseVMActivity
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.fozhu.ui.fragment.FojiaogushiFragment
import com.welnolia.qifufozhu.fozhu.ui.fragment.FozhuFragment
import com.welnolia.qifufozhu.fozhu.ui.fragment.IntroductoryRecordFragment
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel

/**
 * 修行记录 (practice history): the saved introduction, story and illustrated-lesson records, one
 * page each, switched by the tab row or by swiping.
 */
class XiuxingRecordActivity : BaseVMActivity<HistoricalRecordViewModel, XiuxingHisRecordBinding>() {

    override val layoutId: Int = R.layout.activity_xiuxing_his_record

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setViewModel(viewModel)
        // The included layout's root must be a LinearLayout, or this cast throws
        // ClassCastException.
        val tabs = mBinding.includeTab.root as LinearLayout
        val titles = intArrayOf(R.string.record_intro, R.string.record_story, R.string.record_image_txt)
        titles.forEachIndexed { index, title ->
            val tab = TextView(this)
            tab.setText(title)
            tab.gravity = Gravity.CENTER
            tab.setPadding(0, 24, 0, 24)
            tab.setTextColor(ContextCompat.getColorStateList(this, R.color.record_tab_text))
            // A tap only moves the pager; the selected look comes from the page callback below, so
            // swiping and tapping update the tabs the same way.
            tab.setOnClickListener { mBinding.mViewPager.currentItem = index }
            // Width 0 with weight 1 splits the row evenly, so each of the three tabs takes a
            // third.
            tabs.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        mBinding.mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until tabs.childCount) {
                    // Exactly one tab is selected at a time; swiping to page 2 clears tabs 0 and 1
                    // and selects tab 2.
                    tabs.getChildAt(i).isSelected = i == position
                }
            }
        })
    }

    override fun initEvents() {
        mBinding.titleBar.setListener { _, action, _ ->
            // 2 is the title bar's back action
            if (action == 2) {
                finish()
            }
        }
    }

    override fun initData() {
        val pages: MutableList<Fragment> = mutableListOf(IntroductoryRecordFragment(), FojiaogushiFragment(), FozhuFragment())
        mBinding.mViewPager.adapter = FragmentPageAdapter(pages, this)
    }

    companion object launcher {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, XiuxingRecordActivity::class.java))
        }
    }
}
