/*
 * Bottom sheet that offers to save the image at url. Tapping save asks for storage read and write
 * permission. Once granted, the sheet closes, a second storage check runs and a download starts
 * into the app's image cache dir under a timestamped name. If permission is refused, the sheet
 * closes and a dialog sends the user to the app settings page. Cancel only closes the sheet.
 */
package com.lorvinix.basics.popup

import android.Manifest
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lorvinix.basics.R
import com.lorvinix.basics.utils.AppFileUtils
import com.lorvinix.basics.utils.CommPopupUtils
import com.lorvinix.basics.utils.DownloadManager
import com.lorvinix.basics.utils.PermissionHelper

/**
 * 菜单弹窗
 *
 * @property url String?
 * @constructor
 */
class MenuPopup @JvmOverloads constructor(
    context: Context,
    private val url: String?
) : BottomPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.popup_menu
    }

    override fun onCreate() {
        super.onCreate()
        val btnSave = findViewById<View>(R.id.btnSave)
        findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        btnSave.setOnClickListener { saveImage() }
    }

    /**
     * 保存图片
     */
    private fun saveImage() {
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    dismiss()
                    PermissionHelper.requestStorage(object : PermissionHelper.ResultListener {
                        override fun onResult(result: Boolean) {
                            // The millisecond timestamp keeps file names apart across saves. For
                            // example, 1700000000000 gives image_1700000000000.png.
                            val fileName = "image_" + System.currentTimeMillis() + ".png"
                            // Plain concatenation adds no separator, so the cache dir string must
                            // already end with one for the file to land inside it.
                            val filePath = AppFileUtils.getAppImageCacheDir() + fileName
                            DownloadManager.getInstance().of(url, filePath, true).start()
                        }
                    })
                }

                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    // Both the forever-denied and the plainly denied lists lead here alike; the
                    // storage label is put into the permission prompt's text.
                    dismiss()
                    CommPopupUtils.showApplyPermission("存储")
                }
            }).request()
    }
}
