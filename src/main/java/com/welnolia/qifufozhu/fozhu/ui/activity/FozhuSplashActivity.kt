/*
 * Shows the launch screen, asks the view model for app config and starts three category-ID
 * requests that write into AppConfig fields on their own. When config arrives it is cached, the
 * agreement and policy texts are pulled from its parameter list, and the startup-prompt flag picks
 * the next step. If the flag is true, a popup that cannot be dismissed waits for confirmation;
 * otherwise app init starts at once. Both paths call viewModel.initApp(), and its initEvent
 * triggers analytics init and a move to the main activity, which finishes this one. Navigation
 * does not wait for the category requests.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity

import android.content.Intent
import android.os.Bundle
import app.config.AppConfig
import com.welnolia.qifufozhu.R
import app.ui.binding.ActivityCsjSplashBinding
import com.welnolia.qifufozhu.fozhu.common.CacheHelper
import com.welnolia.qifufozhu.fozhu.common.UMUtils
import app.net.api.AppApi
import app.net.api.StringCallback
import com.welnolia.qifufozhu.fozhu.ui.popup.SplashPopup
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.SplashViewModel
import app.util.MessageUtils
import com.lorvinix.basics.base.BaseVMActivity
import com.tencent.bugly.crashreport.CrashReport
import com.lxj.xpopup.XPopup
import com.blankj.utilcode.util.LogUtils

class FozhuSplashActivity : BaseVMActivity<SplashViewModel, ActivityCsjSplashBinding>() {
    override val layoutId: Int = R.layout.activity_csj_splash

    /**
     * Overwritten with ad_switch on each config emission.
     */
    private var adSwitch: Int? = 0

    private var isExpress = false

    private var isSplashClickEye = false

    private var forceGoMain = false
    private var isHalfSize = false

    override fun initData() {
        // 如果Activity不是任务栈根部且Activity被启动的意图为MAIN，则直接结束Activity
        if (!isTaskRoot) {
            val action = intent.action
            // A launcher tap while the app is already running can stack a second copy of this
            // activity; finishing it returns the user to the existing task instead of rerunning
            // the startup flow.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }

        // The config result, delivered through configInfoData, drives the rest of the flow.
        viewModel.getConfig()
        initFojingID()
        initFojiaomingciID()
        initFojiaoGushiID()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initObserve() {
        // initApp() is called only from the config observer and the popup's confirm handler, so
        // this always follows a config result.
        viewModel.initEvent.observe(this) {
            UMUtils.init()
            gotoMainActivity()
        }
        viewModel.configInfoData.observe(this) {
            it?.let {
                adSwitch = it.ad_switch

                CacheHelper.saveConfig(it)
                // Both stay empty when parameter is null or lacks the key, and a repeated key
                // keeps its last value; with two "UserAgreement" entries the second one wins.
                var userAgreement = ""
                var privacyPolicy = ""
                it.parameter?.let {
                    if (it.isNotEmpty()) {
                        for (bean in it) {
                            if (bean.keys == "UserAgreement") {
                                userAgreement = bean.values!!
                            } else if (bean.keys == "PrivacyPolicy") {
                                privacyPolicy = bean.values!!
                            }
                        }
                    }
                }
                // The flag is nullable: only an exact true shows the dialog, and null or false go
                // straight to init.
                if (CacheHelper.getStartupPrompt() == true) {
                    showUserDialog(userAgreement, privacyPolicy)
                } else {
                    initTTAd()
                    viewModel.initApp()
                }
            }
        }
    }

    private fun showUserDialog(userAgreement: String, privacyPolicy: String) {
        val popup = SplashPopup(this)
        // Blank texts leave the AppConfig values unchanged; the agreement is stored trimmed and
        // the policy as received.
        if (userAgreement.trim().isNotEmpty()) {
            AppConfig.userAgreement = userAgreement.trim()
        }
        if (privacyPolicy.trim().isNotEmpty()) {
            AppConfig.privacyPolicy = privacyPolicy
        }
        // Back and outside taps are disabled, so confirming is the only way on; saving false makes
        // later launches skip the dialog.
        popup.setOnClickListener(SplashPopup.OnClickListener {
            CacheHelper.saveStartupPrompt(false)
            initTTAd()
            viewModel.initApp()
        })
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup)
            .show()
    }

    private fun loadSplashAd() {
        loadKuaiShouAd()
    }

    private fun initTTAd() {
    }

    fun loadKuaiShouAd() {
    }


    private fun initFojingID() {
        AppApi.getFojingbookCategories(object : StringCallback {
            // The response is dash-separated and only the second segment is kept: "cat-42-x"
            // becomes "42".
            override fun onSuccess(data: String) {
                MessageUtils.logMessage("initFojingID id is " + data)
                // 取 "-" 之后的部分作为 ID
                AppConfig.FOJINGDAQUAN_ID = data.split("-")[1]
                MessageUtils.logMessage("AppConfig.FOJINGDAQUAN_ID is " + AppConfig.FOJINGDAQUAN_ID)
            }

            override fun onFailure(error: String) {

            }

        })
    }

    private fun initFojiaomingciID() {
        AppApi.getFojiaomingciCategories(object : StringCallback {
            override fun onSuccess(data: String) {
                MessageUtils.logMessage("initFojiaomingciID id is " + data)
                if (data != "") {
                    // An empty response skips the split and leaves the previous ID in place.
                    AppConfig.FOJIAOCIHUI_ID = data.split("-")[1]
                }
                MessageUtils.logMessage("AppConfig.FOJINGDAQUAN_ID is " + AppConfig.FOJINGDAQUAN_ID)
            }

            override fun onFailure(error: String) {

            }

        })
    }

    private fun initFojiaoGushiID() {
        AppApi.getFojiaogushiCategories(object : StringCallback {
            override fun onSuccess(data: String) {
                MessageUtils.logMessage("initFojiaoGushiID id is " + data)
                if (data != "") {
                    AppConfig.FOJIAOGUSHI_ID = data.split("-")[1]
                }
                MessageUtils.logMessage("AppConfig.FOJINGDAQUAN_ID is " + AppConfig.FOJINGDAQUAN_ID)

            }

            override fun onFailure(error: String) {

            }

        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Set once the screen is no longer visible and never cleared for this instance.
        forceGoMain = true // 控制强制跳转。
    }

    /**
     * 跳转到主页面
     */
    private fun gotoMainActivity() {
        val intent = Intent(this, FozhuMainActivity::class.java)
        startActivity(intent)

        mBinding.run {
            // Views held in the container are removed before finishing, so they are detached from
            // this activity.
            splashContainer?.removeAllViews()
        }
        finish()
    }

    private fun showToast(msg: String) {
        showTips(msg)
    }

    fun showTips(msg: String) {
        LogUtils.e(msg)
    }

    private fun initBugly() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
    }

    companion object {
        private const val TAG = "CSJSplashActivity"

        /**
         * 设置开屏广告超时时间为10秒
         */
        private const val AD_TIME_OUT = 10000

    }

}
