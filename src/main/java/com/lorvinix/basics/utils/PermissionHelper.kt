/*
 * Requests the external storage read and write permissions through PermissionUtils and reports
 * success to a caller-supplied listener.
 */
package com.lorvinix.basics.utils

import android.Manifest
import com.blankj.utilcode.util.PermissionUtils

/**
 * 统一权限申请处理类
 */
object PermissionHelper {

    /**
     * 内部储存权限申请
     * @param callback 返回参数 是否允许
     */
    fun requestStorage(callback: ResultListener) {
        PermissionUtils.permission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).callback(object : PermissionUtils.FullCallback {
            // On any denial, whether or not it is permanent, the listener is never called;
            // showApplyPermission is invoked with the storage label instead.
            override fun onDenied(
                deniedForever: List<String>,
                denied: List<String>
            ) {
                CommPopupUtils.showApplyPermission("存储")
            }

            // The only path that notifies the listener, and it always passes true.
            override fun onGranted(granted: List<String>) {
                callback.onResult(true)
            }
        }).request()
    }

    interface ResultListener {
        fun onResult(result: Boolean)
    }
}
