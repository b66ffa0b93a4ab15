/*
 * Shows a centered update dialog with the version label and release notes, and downloads the new
 * APK into the app's file cache. Tapping download first checks the permission to install unknown
 * apps, then the storage permission, and only then starts the transfer through DownloadManager.
 * Outside code pushes progress into the dialog through setProgress. If force is 1, the close
 * button is hidden, so the dialog cannot be closed from its own controls.
 */
package com.welnolia.qifufozhu.fozhu.ui.popup

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.common.core.util.permission.InstallPermissionUtils
import com.arialyy.aria.core.Aria
import com.welnolia.qifufozhu.R
import com.lxj.xpopup.core.CenterPopupView
import com.lorvinix.basics.utils.AppFileUtils
import com.lorvinix.basics.utils.CommPopupUtils
import com.lorvinix.basics.utils.DownloadManager
import com.lorvinix.basics.utils.PermissionHelper
import com.lorvinix.basics.utils.ToastHelper
import com.qmuiteam.qmui.widget.QMUIProgressBar
import java.io.File

class UpdatePopup(
    context: Context,
    /**
     * 版本号
     */
    var version: String?,
    /**
     * 版本更新内容
     */
    var content: String?,
    /**
     * 下载地址
     */
    var downloadUrl: String?,
    /**
     * 是否强制更新
     */
    var force: Int?
) : CenterPopupView(context) {
    /**
     * These views are set in onCreate. Until then they are null, so the safe calls in setProgress
     * do nothing.
     */
    private var progressBar: QMUIProgressBar? = null
    private var tvDownload: TextView? = null

    private var onClickListener: OnClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_update
    }

    /**
     * Builds "<app name>_<version>.apk" under the cache directory. It then walks up the parent
     * chain of the canonical path until it reaches the canonical base. For example, version "2.1"
     * gives a file whose parent is the base, and the path is returned. A version such as "../../x"
     * resolves outside the base, the walk ends at null, and the result is null.
     */
    private fun apkFilePath(): String? {
        val baseDir = AppFileUtils.getAppFileCacheDir()
        val appFullName = com.blankj.utilcode.util.AppUtils.getAppName() + "_" + version + ".apk"
        val filePath: String = baseDir + appFullName
        val base = File(baseDir).canonicalFile
        var parent = File(filePath).canonicalFile.parentFile
        while (parent != null && parent != base) {
            parent = parent.parentFile
        }
        return if (parent != null) filePath else null
    }

    private fun downloadApk() {
        // From Android R (API 30) on, the download needs all-files access. Without it, only a
        // permission prompt is shown and nothing is downloaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                CommPopupUtils.showApplyPermission("存储")
            } else {
                val filePath: String? = apkFilePath()
                if (filePath == null) {
                    ToastHelper.showShort("version is invalid")
                    return
                }
                // The button is disabled before the transfer starts, so a second tap cannot queue
                // another download of the same file.
                tvDownload?.setEnabled(false)
                DownloadManager.getInstance().of(downloadUrl, filePath, false, true).start()
            }
        } else {
            PermissionHelper.requestStorage(object : PermissionHelper.ResultListener {
                override fun onResult(isGranted: Boolean) {
                    val filePath: String? = apkFilePath()
                    if (filePath == null) {
                        ToastHelper.showShort("version is invalid")
                        return
                    }
                    tvDownload?.setEnabled(false)
                    DownloadManager.getInstance()
                        .of(downloadUrl, filePath, false, true).start()

                }
            })
        }

    }

    override fun onCreate() {
        super.onCreate()
        val tvVersion: TextView = findViewById(R.id.tvVersion)
        val tvContent: TextView = findViewById(R.id.tvContent)
        val btnClose: View = findViewById(R.id.btnClose)
        progressBar = findViewById(R.id.progressBar)
        tvDownload = findViewById(R.id.tvDownload)
        // The close button shows for any force value other than 1, including null.
        if (null != force && force == 1) {
            btnClose.visibility = View.GONE
        } else {
            btnClose.visibility = View.VISIBLE
        }
        // Null or empty notes fall back to a generic two-line message.
        if (content.isNullOrEmpty()) {
            tvContent.text = "1、修复已知问题\n" +
                    "2、优化用户体验"
        } else {
            tvContent.text = content
        }
        // With no version given, the label shows the installed app's version name.
        if (version.isNullOrEmpty()) {
            tvVersion.text = "V" + com.blankj.utilcode.util.AppUtils.getAppVersionName()
        } else {
            tvVersion.text = "V" + version
        }


        tvDownload?.setOnClickListener {
            // Without permission to install unknown apps, this opens that system setting for this
            // package. The user must then tap download again.
            if (InstallPermissionUtils.getInstance().hasPermission(context)) {
                if (downloadUrl.isNullOrEmpty()) {
                    ToastHelper.showShort("url is null")
                    return@setOnClickListener
                }
                downloadApk()
            } else {
                context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName)))
            }

        }
        btnClose.setOnClickListener {
            // Removes all download tasks registered for this popup before closing, so closing the
            // dialog stops the transfer.
            Aria.download(this@UpdatePopup).removeAllTask(true)
            dismiss()
        }
    }

    /**
     * Expects a percentage from 0 to 100. For example, 42 shows "42%" on the button, which has its
     * background cleared, and fills the bar to match.
     */
    fun setProgress(progress: Int) {
        tvDownload?.setBackgroundColor(Color.TRANSPARENT)
        tvDownload?.setText(progress.toString() + "%")
        progressBar?.setProgress(progress)
    }

    fun getOnClickListener(): OnClickListener? {
        return onClickListener
    }

    fun setOnClickListener(value: OnClickListener?) {
        onClickListener = value
    }

    interface OnClickListener {
        fun onClick(v: View)
    }
}
