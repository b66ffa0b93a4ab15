/*
 * Every intent delivered here, whatever its action, toggles playback through
 * MusicManager.playPause().
 */
package com.welnolia.qifufozhu.fozhu.music.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.client.core.module.media.player.MusicManager;

public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MusicManager.getInstance().playPause();
    }

}
