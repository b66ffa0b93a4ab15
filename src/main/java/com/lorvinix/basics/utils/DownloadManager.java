/*
 * Downloads one URL to one file path through Aria and reacts to the task's events. A caller takes
 * the shared instance and calls an of overload, which registers it with Aria and stores url, path
 * and flags. The caller then calls start, which handles storage access, deletes any file at path
 * and creates the task. Aria reports through the generated proxy to taskPre, taskRunning,
 * taskComplete and taskFail. Progress is posted on the appUpdateProgress bus tag, and completion
 * unregisters the instance.
 */
package com.lorvinix.basics.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvinix.basics.net.utils.ContextUtils;

import com.arialyy.annotations.Download;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import java.io.File;

public class DownloadManager {

    private static DownloadManager  mInstance;
    /**
     * There is one shared instance, so calling of again before a download completes replaces the
     * path that taskComplete later reads.
     */
    private String path;
    private String url;
    private boolean showLoading;

    private boolean isAppUpdate = false;

    public  static DownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager();
                }
            }
        }
        return mInstance;
    }

    private void updateMedia() {
        //第一个参数是Context，第二个参数是图片地址
        Context context=ContextUtils.getContext();
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * This overload does not touch showLoading or isAppUpdate, so those keep whatever an earlier
     * call set on the shared instance.
     */
    public DownloadManager of( String url, String path){
        Aria.download(this).register();
        this.url = url;
        this.path = path;
        return mInstance;
    }

    /**
     * @param showLoading 是否显示加载框
     */
    public DownloadManager of( String url, String path, boolean showLoading) {
        Aria.download(this).register();
        this.url = url;
        this.path = path;
        this.showLoading = showLoading;
        return mInstance;
    }

    public DownloadManager of( String url, String path, boolean showLoading,boolean isAppUpdate) {
        Aria.download(this).register();
        this.url = url;
        this.path = path;
        this.showLoading = showLoading;
        this.isAppUpdate = isAppUpdate;
        return mInstance;
    }

    public void start(){
        // On API 30 (VERSION_CODES.R) and later, all-files access is required. Without it, a
        // permission prompt is shown and nothing is downloaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()){
                CommPopupUtils.showApplyPermission("存储");
                return;
            }else{
                File file  = new File(path);
                if (file.exists()) {//移除旧文件
                    // The old file is removed before the task is created, so a new download never
                    // meets a leftover file of the same name.
                    file.delete();
                }
                Aria.download(this)
                        .load(url)
                        .setFilePath(path, true) //文件保存路径
                        .ignoreCheckPermissions()
                        .create();
            }
        }else {
            // Below API 30, storage permission is requested through PermissionHelper, and the
            // download is created inside its callback.
            PermissionHelper.INSTANCE.requestStorage(new PermissionHelper.ResultListener() {
                @Override
                public void onResult(boolean result) {
                    File file  = new File(path);
                    if (file.exists()) {//移除旧文件
                        file.delete();
                    }
                    Aria.download(DownloadManager.this)
                            .load(url)
                            .setFilePath(path, true) //文件保存路径
                            .ignoreCheckPermissions()
                            .create();
                }
            });

        }
    }



    /**
     * 任务完成
     */
    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        // App-update downloads skip this toast, just as taskPre skips the loading dialog for them.
        if (!isAppUpdate){
            ToastUtils.showShort("下载完成");
        }
        DialogManager.getInstance().hideProgress();
        Aria.download(this).unRegister();
        // Only .png files go to the media scanner. An .apk first posts progress 100 on the
        // appUpdateProgress tag, then is passed to AppUtils.installApp if it exists.
        if (path.endsWith(".png")) updateMedia();
        if (path.endsWith(".apk")) {
            BusUtils.post("appUpdateProgress",100);
            File flie  = new File(path);
            if (flie.exists()) {
                AppUtils.installApp(flie);
            }else {
                ToastHelper.showShort("文件不存在");
            }

        }

    }

    /**
     * 任务失败
     */
    @Download.onTaskFail
    public void taskFail(DownloadTask task) {
        // On failure only the loading dialog is closed. Unregistering from Aria happens only in
        // taskComplete.
        DialogManager.getInstance().hideProgress();
    }

    @Download.onTaskPre
    public void taskPre(DownloadTask task) {
        // The dialog is shown on the top activity, and only when the last of call set showLoading
        // and the download is not an app update.
        if (!isAppUpdate){
            if (showLoading) {
                DialogManager.getInstance().showLoadingDialog(ActivityUtils.getTopActivity(),"正在下载...");
            }
        }

    }


    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        // Posts task.getPercent on every running event, for any download. taskComplete later posts
        // 100, but only for .apk paths.
        BusUtils.post("appUpdateProgress",task.getPercent());
    }




}
