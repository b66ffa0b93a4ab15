package com.lorvinix.basics.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.lorvinix.basics.R
import g.g.a.d.a
import g.g.a.d.d_2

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
                // Runs after the dismiss finishes, so the wallet screen opens once the popup is
                // gone; the target activity is given by class name.
                a.L0(d_2.l(), "com.welnolia.yixiang.ui.activity.MyWalletActivity")
            }
        }
        findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
    }
}
