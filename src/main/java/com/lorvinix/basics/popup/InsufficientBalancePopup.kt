/*
 * Centered popup that warns the balance is too low. Its recharge button closes the popup and then
 * opens a wallet screen; its cancel button only closes it.
 */
package com.lorvinix.basics.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.lorvinix.basics.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils

/**
 * 余额不足弹窗
 *
 */
class InsufficientBalancePopup @JvmOverloads constructor(
    context: Context
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_insufficient_balance
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btnRecharge).setOnClickListener {
            // 关闭弹窗后打开钱包页面
            dismissWith {
                // Runs only after the dismiss animation ends. The activity is found by its full
                // class name inside this app's package, so this string must match that class's
                // real name.
                ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.welnolia.yixiang.ui.activity.MyWalletActivity")
            }
        }
        findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
    }
}
