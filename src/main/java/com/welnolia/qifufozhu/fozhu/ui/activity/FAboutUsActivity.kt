/*
 * Shows the about screen, which checks whether a newer app version exists and offers it for
 * download. initData shows loading and asks the view model for config, and the observer compares
 * the current and online version keys. When the online version is newer, the observer stores the
 * download details in the fields. A click on the check button then opens UpdatePopup with those
 * details, or shows a toast when no download URL was stored. Progress events from the bus drive
 * that popup until 100, when it is dismissed.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.welnolia.qifufozhu.R
import app.ui.binding.ActivityAboutUsBinding
import com.welnolia.qifufozhu.fozhu.ui.popup.UpdatePopup
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.AboutUsViewModel
import com.lxj.xpopup.XPopup
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.utils.ToastHelper

class FAboutUsActivity : BaseVMActivity<AboutUsViewModel,ActivityAboutUsBinding>(), View.OnClickListener{

    /**
     * Null until the first popup is shown, so progress events that arrive before then do nothing.
     */
    private var updatePopup: UpdatePopup? = null
    private var newVersion: String? = null
    private var updateContent: String? = null
    /**
     * Set only by the observer when the online version is newer, and read by onClick to decide
     * between the popup and the toast.
     */
    private var downloadUrl: String? = null
    private var force: Int = 0
    companion object{
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, FAboutUsActivity::class.java))
        }

    }
    override val layoutId: Int = R.layout.activity_about_us

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel;
        mBinding.clickHandler = this
    }


    override fun initData() {
        showLoading()
        viewModel.getConfig()
    }

    override fun initEvents() {
        mBinding.titleBar.setListener { view, action, content ->
            onTitleBarAction(view, action, content)
        }
    }

    override fun initObserve() {
        viewModel.configInfoData.observe(this){
            when {
                // Null data or is_update other than 1 always shows "最新"; a null current_version
                // leaves the text unchanged.
                it != null && it.version?.is_update == 1 -> {//版本需要升级
                    // Versions are only compared when the current version is known
                    if (it.current_version != null) {
                        // A version without a dot counts as the lowest, ""
                        val oldVersion = if (it.current_version!!.contains(".")) {
                            // Compared with the online value as text that orders as versions do.
                            AppUtils.versionKey(it.current_version!!)
                        } else {
                            ""
                        }
                        // A missing online version, or one without a dot, counts as "", so it is
                        // never newer.
                        val newVersion = if (it.online_version != null && it.online_version!!.contains(".")) {
                            AppUtils.versionKey(it.online_version!!)
                        } else {
                            ""
                        }
                        // String compareTo orders the keys character by character, so the check
                        // relies on versionKey producing keys that sort like versions.
                        if (newVersion > oldVersion) {//最新版本大于当前版本(需要升级)
                            //发现新版本
                            downloadUrl = it.version?.download
                            updateContent = it.version?.remark
                            // this. is needed because the local newVersion above shadows the
                            // field.
                            this.newVersion = it.online_version
                            // A missing force counts as 0, not forced.
                            force = it.version?.force ?: 0
                            viewModel.version.set("当前有更新版本")
                        }else{
                            viewModel.version.set("最新")
                        }
                    }
                }
                else -> {
                    viewModel.version.set("最新")
                }
            }
        }
    }

    private fun onTitleBarAction(view: View?, action: Int, content: String?) {
        when (action) {
            // Action 2 goes back; the when has no other branch, so every other action is ignored.
            2 -> {
                onBackPressed()
            }
        }
    }

    private fun showUpdatePopup() {
        // Each click builds a new popup and replaces the reference, so later progress events reach
        // only the latest one.
        updatePopup = UpdatePopup(this, newVersion, updateContent, downloadUrl, force)
        XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(updatePopup).show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCheckVersion -> {
                if (downloadUrl != null) {
                    showUpdatePopup()
                } else {
                    ToastHelper.showShort("已是最新版本")
                }
            }
        }
    }


    @BusUtils.Bus(tag = "appUpdateProgress", threadMode = BusUtils.ThreadMode.MAIN)
    fun updateProgressEvents(progress: Int) {
        // At 100 the popup closes instead of showing a full bar; the safe calls skip both branches
        // when no popup was created.
        if (progress == 100) {
            updatePopup?.dismiss()
        } else {
            updatePopup?.setProgress(progress)
        }
    }
}
