/*
 * Hosts music playback. On create it initialises MusicManager with this service, registers a
 * StatusBarReceiver for notification-bar commands and attaches itself to MusicNotification.
 * Callers start it through startAction with an action string. onStartCommand acts only on the stop
 * action, which stops and releases the player and cancels the notification. Bound clients get the
 * service instance itself through PlayBinder.
 */
package com.welnolia.qifufozhu.fozhu.music.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.welnolia.qifufozhu.fozhu.music.service.receiver.StatusBarReceiver;

import app.music.notification.MusicNotification;
import app.client.core.module.media.player.MusicManager;

public class PlayService extends Service {
    private static final String TAG = "Service";
    private StatusBarReceiver statusBarReceiver;//通知栏接收器

    /**
     * Starts the service with the given action; the action is read later in onStartCommand, so
     * only the stop string there has any effect.
     */
    public static void startAction(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    /**
     * Stop comes before release so playback ends before the player's resources are freed; the
     * notification is cancelled last.
     */
    private void releasePlayers() {
        Log.e("dev1111", "onCreate:stop " );

        //关闭播放
        MusicManager.getInstance().stop();
        MusicManager.getInstance().release();

        MusicNotification.getInstance().cancelNotification();
    }

    /**
     * 注册通知栏接收器
     */
    public void registerStatusBarReceiver() {
        statusBarReceiver = new StatusBarReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The filter holds only this action, so the receiver gets no other broadcasts.
        intentFilter.addAction(StatusBarReceiver.ACTION_STATUS_BAR);//"com.common.music.STATUS_BAR_ACTIONS"
        registerReceiver(statusBarReceiver, intentFilter);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    /**
     * Returns the outer instance, so bound clients in the same process call the service's methods
     * directly.
     */
    public class PlayBinder extends Binder {

        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MusicManager.getInstance().init(this);
        MusicManager.getInstance().init(this);
        registerStatusBarReceiver();
        MusicNotification.getInstance().attachService(this);
        MusicManager.getInstance().init(this);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before registerStatusBarReceiver has run;
        // unregistering a receiver that was never registered would throw.
        if (statusBarReceiver != null) {
            unregisterReceiver(statusBarReceiver);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one with no action is ignored, and so is any action other than the stop
        // string.
        if (intent != null && intent.getAction()!=null) {
            String action = intent.getAction();

            switch (action) {
                case "me.wcy.music.ACTION_STOP":
                    releasePlayers();
                    break;
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
