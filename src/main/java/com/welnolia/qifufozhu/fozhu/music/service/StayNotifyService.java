package com.welnolia.qifufozhu.fozhu.music.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.welnolia.qifufozhu.fozhu.common.Constant;
import app.util.NotificationUtils;

public class StayNotifyService extends BaseService{
    private static final Object TAG = StayNotifyService.class.getSimpleName();
    /**
     * Exceptions from starting the service are printed and swallowed, so callers never see a
     * failure.
     */
    public static void startNotifyService(Context context){
        try {
            Intent mIntent = new Intent(context, StayNotifyService.class);
            // From API 26 a background app must use startForegroundService; plain startService
            // would throw.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                context.startForegroundService(mIntent);
            }else{
                context.startService(mIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getChannelId() {
        return NotificationUtils.channelCalendar;
    }

    @Override
    public String getChannelName() {
        return "黄历";
    }

    /**
     * Posts the base version's foreground notice first, then onCreate and every start command show
     * the next style here.
     */
    @Override
    public void startForegroundNotification() {
        super.startForegroundNotification();
        //通知消息
        showNotify(StayNotifyService.this);
    }

    private final static int notifyStyleCount = 2;
    public void showNotify(Context context) {
        if (context == null)
            return;
        //显示通知
        boolean isNotify = SPUtils.getInstance().getBoolean(Constant.SP_ALMANAC_NOTIFY, true);
        // When "almanac_notify" gives false, only the foreground notice is shown.
        if (!isNotify)
            return;

        //样式控制
        int style = SPUtils.getInstance().getInt(Constant.NOTIFY_CURRENT, 0);
        SPUtils.getInstance().put(Constant.NOTIFY_CURRENT, (style+1));
        // style+1 goes back under the same key before wrapping, so successive calls give 0, 1, 0, 1
        // and the two styles alternate.
        style = style % notifyStyleCount;

        if (style == 0) {
            showNotifyStyleOne(context);
        } else if (style == 1) {
            showNotifyStyleTwo(context);
        }
    }

    public void showNotifyStyleOne(Context context) {
    }

    public void showNotifyStyleTwo(Context context) {
    }
}
