// Stand-in for ijkplayer's IjkExoMediaPlayer (tv.danmaku.ijk.media.exo, served by no registry
// here): the IMediaPlayer calls handed on to android.media.MediaPlayer. Like ijkplayer it takes
// pause, stop, seek and the position queries in any state (before prepare or after release they
// do nothing or answer 0) instead of throwing.
package tv.danmaku.ijk.media.exo;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkExoMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private String dataSource;
    private boolean prepared;
    private boolean released;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnVideoSizeChangedListener onVideoSizeChanged;

    public IjkExoMediaPlayer(Context context) {
        player.setOnPreparedListener(mp -> {
            synchronized (this) {
                prepared = !released;
            }
            if (onPrepared != null && prepared) onPrepared.onPrepared(this);
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletion != null) onCompletion.onCompletion(this);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (onBufferingUpdate != null) onBufferingUpdate.onBufferingUpdate(this, percent);
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            // A fixed sample aspect ratio of 1:1 is always reported, whereas ijkplayer passes the
            // stream's own sarNum and sarDen.
            if (onVideoSizeChanged != null) onVideoSizeChanged.onVideoSizeChanged(this, width, height, 1, 1);
        });
    }

    @Override
    public synchronized void setDataSource(String path) throws IOException {
        dataSource = path;
        player.setDataSource(path);
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public synchronized void setDisplay(SurfaceHolder holder) {
        if (!released) player.setDisplay(holder);
    }

    @Override
    public synchronized void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public synchronized void start() {
        if (prepared) player.start();
    }

    @Override
    public synchronized void pause() {
        if (prepared && player.isPlaying()) player.pause();
    }

    @Override
    public synchronized void stop() {
        if (prepared) player.stop();
        prepared = false;
    }

    @Override
    public synchronized void release() {
        if (!released) player.release();
        released = true;
        prepared = false;
    }

    @Override
    public synchronized void seekTo(long msec) {
        if (prepared) player.seekTo((int) msec);
    }

    @Override
    public synchronized long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public synchronized long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public synchronized boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public synchronized int getVideoWidth() {
        return released ? 0 : player.getVideoWidth();
    }

    @Override
    public synchronized int getVideoHeight() {
        return released ? 0 : player.getVideoHeight();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdate = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }
}
