/*
 * Maps media button key events from the intent's EXTRA_KEY_EVENT onto MusicManager play/pause,
 * previous and next.
 */
package com.welnolia.qifufozhu.fozhu.music.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import app.client.core.module.media.player.MusicManager;

public class RemoteControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Each press delivers both a down and an up event; acting only on ACTION_UP handles it
        // once. A missing key event is ignored.
        if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return;
        }

        // Key codes other than the six listed fall through the switch and do nothing.
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                MusicManager.getInstance().playPause();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                MusicManager.getInstance().prev();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                MusicManager.getInstance().next();
                break;
        }
    }

}
