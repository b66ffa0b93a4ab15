/*
 * Singleton of helpers that build XPopup dialogs on the current top activity. The confirm dialogs
 * share one setup: they are destroyed on dismiss, cannot be closed by back or outside touch, use
 * the same shadow and navigation bar color, and use popup_comm or a given layout. Their buttons
 * are forwarded to a CommPopupListener. Other helpers show the permission prompt that leads to app
 * settings, the save-image MenuPopup and the self-closing PopupWithIcon.
 */
package com.lorvinix.basics.utils

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import com.lorvinix.basics.R
import com.lorvinix.basics.net.utils.ContextUtils
import com.lorvinix.basics.popup.MenuPopup
import com.lorvinix.basics.popup.PopupWithIcon
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.XPopup

object CommPopupUtils {

    /**
     * Fills the button labels from the library's cancel and OK strings, then hands off to the
     * six-argument show.
     */
    @JvmStatic
    fun show(title: String, content: CharSequence, isHideCancel: Boolean, onConfirmListener: CommPopupListener?) {
        val cancel = ContextUtils.getContext().getString(R.string.xpopup_cancel)
        val sure = ContextUtils.getContext().getString(R.string.xpopup_ok)
        show(title, content, cancel, sure, isHideCancel, onConfirmListener)
    }

    /**
     * 显示申请权限弹窗
     */
    @JvmStatic
    fun showApplyPermission(permissionName: String) {
        // Back and outside taps are disabled, so the user must press a button to leave this
        // dialog.
        val builder = XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .shadowBgColor(Color.parseColor("#80000000"))
            .navigationBarColor(Color.parseColor("#80000000"))
        val title = ContextUtils.getContext().getString(R.string.apply_for_permission)
        // The resource string is filled with the app name and the given permission label. For
        // example, a storage label yields a message naming this app and that permission.
        val content = String.format(
            ContextUtils.getContext().getString(
                R.string.apply_for_permission_content,
                AppUtils.getAppName(),
                permissionName
            )
        )
        // Confirm opens the app settings. Cancel has no action of its own (null), and its button
        // stays visible because isHideCancel is false.
        builder.asConfirm(
            title,
            content,
            ContextUtils.getContext().getString(R.string.xpopup_cancel),
            ContextUtils.getContext().getString(R.string.xpopup_ok),
            { goToSetting() },
            null,
            false,
            R.layout.popup_comm
        ).show()
    }

    /**
     * 跳转设置
     */
    private fun goToSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Lets the settings screen start even when ActivityUtils.getTopActivity() is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Points the details page at this app through a package URI built from the top activity's
        // package name.
        intent.data = Uri.fromParts("package", ActivityUtils.getTopActivity().packageName, null)
        ActivityUtils.getTopActivity().startActivity(intent)
    }

    fun download(url: String) {
        // The popup is built on the top activity while the builder gets the app context. Drag is
        // turned off and the animation lasts 200 ms.
        val popup = MenuPopup(ActivityUtils.getTopActivity(), url)
        XPopup.Builder(ContextUtils.getContext())
            .enableDrag(false)
            .animationDuration(200)
            .asCustom(popup)
            .show()
    }

    /**
     * 显示带icon的弹窗提示
     *
     * @param icon
     * @param content  文案
     */
    fun showWithIcon(icon: Int, content: String) {
        // No back or outside-touch flags are set here, since PopupWithIcon closes itself after two
        // seconds; destroy-on-dismiss then destroys it.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .shadowBgColor(Color.parseColor("#80000000"))
            .navigationBarColor(Color.parseColor("#80000000"))
            .asCustom(PopupWithIcon(ActivityUtils.getTopActivity(), icon, content))
            .show()
    }

    fun show(
        title: CharSequence, content: CharSequence, cancelText: String, confirmText: String,
        isHideCancel: Boolean, onConfirmListener: CommPopupListener?
    ) {
        // Both buttons call the listener through a safe call, so a null listener makes both
        // callbacks do nothing.
        val popupView = XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .shadowBgColor(Color.parseColor("#80000000"))
            .navigationBarColor(Color.parseColor("#80000000"))
            .asConfirm(title, content,
                cancelText,
                confirmText,
                { onConfirmListener?.onConfirm() },
                { onConfirmListener?.onCancel() },
                isHideCancel,
                R.layout.popup_comm)
        // A transparent highlight color keeps taps on clickable spans in content from drawing a
        // colored background.
        popupView.contentTextView.highlightColor = ColorUtils.getColor(android.R.color.transparent)
        popupView.show()
    }

    fun show(
        content: CharSequence, cancelText: String, confirmText: String,
        isHideCancel: Boolean, layout: Int, onConfirmListener: CommPopupListener?
    ) {
        // Same setup as the overload above, but with an empty title and a caller-chosen layout in
        // place of popup_comm.
        val popupView = XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .shadowBgColor(Color.parseColor("#80000000"))
            .navigationBarColor(Color.parseColor("#80000000"))
            .asConfirm("", content,
                cancelText,
                confirmText,
                { onConfirmListener?.onConfirm() },
                { onConfirmListener?.onCancel() },
                isHideCancel,
                layout)
        popupView.contentTextView.highlightColor = ColorUtils.getColor(android.R.color.transparent)
        popupView.show()
    }
}
