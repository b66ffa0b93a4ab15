/*
 * Shows a centered consent dialog whose text links the user agreement and privacy policy titles to
 * an in-app web page, and reports consent to a caller-supplied listener. After the popup library
 * inflates popup_splash, onCreate builds the styled hint text and wires the two buttons. Agree
 * dismisses the dialog first and only then calls the listener. Exit closes every activity instead.
 * Callers must set the listener before the user taps Agree, because the listener is read at that
 * moment.
 */
package com.welnolia.qifufozhu.fozhu.ui.popup

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import com.welnolia.qifufozhu.R
import com.welnolia.qifufozhu.fozhu.ui.activity.FojingWebActivity
import com.lxj.xpopup.core.CenterPopupView
import com.lorvinix.basics.utils.RichTextUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils

class SplashPopup(context: Context) : CenterPopupView(context) {
    /**
     * Optional consent callback. When null, tapping Agree only dismisses the dialog.
     */
    private var onClickListener: OnClickListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_splash
    }

    /**
     * 显示用户协议
     */
    private fun showUserAgreement(v: View) {
        // The address comes from AppConfig, so the link opens whatever page is configured there.
        val url = AppConfig.userAgreement
        FojingWebActivity.launcher.launch(context, "用户协议", url)
    }

    /**
     * 显示隐私政策
     */
    private fun showPrivacyPolicy(v: View) {
        val url = AppConfig.privacyPolicy
        FojingWebActivity.launcher.launch(context, "隐私政策", url)
    }

    override fun onCreate() {
        super.onCreate()
        val tvHint: TextView = findViewById(R.id.tvHint)
        val btnAgree = findViewById<View>(R.id.btnAgree)
        val btnExit = findViewById<View>(R.id.btnExit)
        val hintMsg = "个人信息保护指引\n" +
                "感谢您信任并使用祈福佛珠，我们非常重视您的个人信息和隐私保护。" +
                "我们将通过《用户协议》与《隐私政策》帮助您了解我们如何收集，处理个人信息。\n" +
                "1.在浏览使用时，我们会收集，使用设备标识信息用于推荐。\n" +
                "2.我们可能会读取识别收集设备ID，用于账号登录，安全保障等主要功能。\n" +
                "3.我们可能会申请存储权限，读取存储中的视频，图片，文件等内容，主要用于帮助您发布信息，在本地记录崩溃日志信息等功能。\n" +
                "4.在您分享或接收被分享的信息，参加活动等情形下，我们需要访问您的剪切板，读取其中包含的口令，分享码，链接，以实现跳转，分享，活动联动等功能或服务。\n" +
                "5.您可查看完整版《用户协议》，《隐私政策》以便了解我们收集，使用，共享，存储信息情况及对信息的保护措施。\n" +
                "请您充分阅读并理解上述协议，点击同意按钮即表示您同意上述协议及以上约定。"
        // Each entry must match its text in hintMsg and its key in keyWordsClick character for
        // character, including the 《》 brackets, or the title gets no handler.
        val keyWords = arrayListOf("《用户协议》", "《隐私政策》")
        val keyWordsClick = HashMap<String, View.OnClickListener?>()
        keyWordsClick["《用户协议》"] =
            View.OnClickListener { v -> showUserAgreement(v) }
        keyWordsClick["《隐私政策》"] =
            View.OnClickListener { v -> showPrivacyPolicy(v) }
        val spannableUserAgreement = RichTextUtil.getColorString(
            hintMsg, keyWords,
            Color.parseColor("#10100E"),
            keyWordsClick
        )
        // A transparent highlight stops the linked title from flashing a colored background when
        // it is tapped.
        tvHint.setHighlightColor(ColorUtils.getColor(android.R.color.transparent))
        // Without LinkMovementMethod the TextView does not pass touches to clickable spans, so the
        // titles would not react.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance())
        tvHint.setText(spannableUserAgreement)

        btnAgree.setOnClickListener {
            // dismissWith runs the block after the dismiss finishes, so the listener acts on a
            // closed dialog. The view passed on is the Agree button.
            dismissWith {
                notifyClickListener(it!!)
            }
        }
        btnExit.setOnClickListener {
            // Declining closes every open activity through ActivityUtils, not just this popup.
            ActivityUtils.finishAllActivities()
        }
    }

    fun getOnClickListener(): OnClickListener? {
        return onClickListener
    }

    fun setOnClickListener(value: OnClickListener?) {
        onClickListener = value
    }


    /**
     * Does nothing when no listener has been set.
     */
    private fun notifyClickListener(v: View) {
        if (null != onClickListener) {
            onClickListener!!.onClick(v)
        }
    }

    fun interface OnClickListener {
        fun onClick(v: View)
    }
}
