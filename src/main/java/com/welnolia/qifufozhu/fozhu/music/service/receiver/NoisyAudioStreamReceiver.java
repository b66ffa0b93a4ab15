package com.welnolia.qifufozhu.fozhu.music.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.base.module.music.player.AudioPlayer;

public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Toggles for any broadcast delivered here, without checking its action.
        AudioPlayer.getInstance().playPause();
    }

}
