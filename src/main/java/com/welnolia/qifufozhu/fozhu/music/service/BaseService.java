/*
 * Keeps a service in the foreground behind an ongoing notification whose channel id and name come
 * from the subclass's two abstract methods. On Android O and later, startForegroundNotification
 * first creates a low-importance channel from those values, then builds the notification and posts
 * it with startForeground. The notification is posted in onCreate and again on every
 * onStartCommand, and it is removed in onDestroy. Tapping it opens FozhuMainActivity. Subclasses
 * can override startForegroundNotification to show more on each create or start.
 */
package com.welnolia.qifufozhu.fozhu.music.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.activity.FozhuMainActivity;

import app.util.NotificationUtils;

public abstract class BaseService extends Service {
    /**
     * Every post uses this one id, so repeated startForeground calls replace the same notification
     * instead of adding new ones.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Assigned only on the Android O branch of startForegroundNotification; on older versions it
     * stays null.
     */
    public NotificationManager notificationManager;//通知栏管理
    private void stopForegroundNotification() {
        stopForeground(true);
    }

    public Notification buildNotification(NotificationCompat.Builder builder) {
        Intent intent = new Intent(this, FozhuMainActivity.class);
        // The request code comes from NotificationUtils.nextNotifyId(), and FLAG_UPDATE_CURRENT
        // lets a matching PendingIntent take this intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, NotificationUtils.nextNotifyId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setSmallIcon(R.drawable.icon_fojin);
        builder.setContentTitle("服务运行中").setContentText("正在计算黄历数据").setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // Ongoing plus no-clear means the user cannot swipe the notification away while the
        // service runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * 开始前台服务通知
     */
    public void startForegroundNotification() {
        NotificationCompat.Builder builder;
        Context context = getApplicationContext();
        // Channels exist only from Android O, so older versions use the channel-less builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getChannelId();
            String channelName = getChannelName();
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context, getChannelId());
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        startForeground(NOTIFICATION_ID, buildNotification(builder));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // startForeground is called before super.onCreate, so the notification is posted as early
        // as possible when the service is created.
        startForegroundNotification();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopForegroundNotification();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and the foreground post again.
        return START_STICKY;
    }

    public static void handleIntent(Intent intent){}

    /**
     * 获取通知渠道id
     */
    public abstract String getChannelId();

    /**
     * 获取通知渠道名
     */
    public abstract String getChannelName();
}
