/*
 * Carries out notification-bar commands on MusicManager. The command is read from the "extra"
 * string extra, while the action is only checked for being non-empty.
 */
package com.welnolia.qifufozhu.fozhu.music.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.client.core.module.media.player.MusicManager;

/**
 * 通知栏监听
 * 主意：通知栏仅支持【下一首】【播放/暂停】
 */
public class StatusBarReceiver extends BroadcastReceiver {

    public static final String ACTION_STATUS_BAR = "com.common.music.STATUS_BAR_ACTIONS";//通知栏Action
    public static final String EXTRA_KEY = "extra";

    /**
     * 播放/暂停
     */
    public static final String ACTION_PLAY_PAUSE = "play_pause";

    /**
     * 下一首
     */
    public static final String ACTION_NEXT = "next";

    /**
     * 接收通知信息
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action itself is not compared here; PlayService's IntentFilter already limits
        // delivery to ACTION_STATUS_BAR.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        // TextUtils.equals handles null, so a missing extra or an unknown value matches neither
        // branch and nothing happens.
        String command = intent.getStringExtra(EXTRA_KEY);
        if (TextUtils.equals(command, ACTION_NEXT)) {
            MusicManager.getInstance().next();
        } else if (TextUtils.equals(command, ACTION_PLAY_PAUSE)) {
            MusicManager.getInstance().playPause();
        }
    }
}
