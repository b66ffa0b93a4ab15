/*
 * Runs playback as a small state machine over prepared, playing and paused. playAt builds a new
 * player and prepares it asynchronously; onPrepared calls start only if playing is still set, so a
 * pause during preparation wins. Every way playback ends, whether pause, stop, an error or the
 * last media finishing, goes through stopped, which tells the callbacks, drops the headphone
 * receiver and refreshes the notification. Progress and sleep-timer ticks are Runnables on a
 * main-looper Handler, so they run on the main thread.
 */
package app.client.core.module.media.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;
import com.welnolia.qifufozhu.fozhu.common.Medias;
import com.welnolia.qifufozhu.fozhu.music.service.PlayService;
import com.welnolia.qifufozhu.fozhu.music.service.receiver.NoisyAudioStreamReceiver;
import com.welnolia.qifufozhu.fozhu.music.service.receiver.RemoteControlReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.music.notification.MusicNotification;
import app.util.MessageUtils;

/**
 * The app's one audio player, on android.media.MediaPlayer: a course's media as the playlist, one
 * index playing at a time and the next one following when it ends; play/pause, seek, speed and a
 * sleep timer; callbacks for the screens. The course screen, its episode list, PlayService with
 * its notification and the media-button and headphone receivers all act on this one instance.
 * While a PlayService is attached, playing keeps its notification in the foreground.
 */
public class MusicManager {

    /** What the screens hear from the player; times in ms. */
    public interface PlaybackCallback {
        void onPlayStart();

        void onPlayStop();

        void onMediaChanged(Medias media);

        /**
         * Sent about once a second while playing, with the position in ms.
         */
        void onProgressUpdate(int progress);

        void onDownloadProgress(int progress);
    }

    /** The sleep timer's countdown, about once a second, with the ms left (0 when it ran out). */
    public interface TimerListener {
        void onTick(long remaining);
    }

    private static final int TICK_MS = 1000;
    /**
     * Created at class load, so every caller shares one playlist and one player state.
     */
    private static final MusicManager instance = new MusicManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PlaybackCallback> callbacks = new ArrayList<>();
    private final List<TimerListener> timerListeners = new ArrayList<>();
    private final List<Medias> mediaList = new ArrayList<>();
    private final NoisyAudioStreamReceiver noisyReceiver = new NoisyAudioStreamReceiver();
    /**
     * Null before the first playAt and after release; each playAt creates a new one.
     */
    private MediaPlayer mediaPlayer;
    private int currentIndex;
    private boolean prepared;
    /**
     * Set by playAt before preparing, so it means play is wanted, not that audio runs; onPrepared
     * reads it to decide whether to start.
     */
    private boolean playing;
    private boolean paused;
    /**
     * Non-null exactly while the noisy-audio receiver is registered, so the receiver is registered
     * and unregistered at most once each.
     */
    private Context noisyContext;
    private float speed = 1f;
    /**
     * 0 when no timer runs; elapsedRealtime keeps counting in deep sleep and ignores wall-clock
     * changes.
     */
    private long timerEnd;
    private PlayService service;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // Nothing is reposted once playback stops or the player is released, so the chain ends
            // by itself; start begins a new one.
            if (prepared && playing) {
                int position = mediaPlayer.getCurrentPosition();
                // Iterates over a copy so a callback may add or remove callbacks while being
                // notified without a ConcurrentModificationException.
                for (PlaybackCallback callback : new ArrayList<>(callbacks)) {
                    callback.onProgressUpdate(position);
                }
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            long remaining = Math.max(0, timerEnd - SystemClock.elapsedRealtime());
            for (TimerListener listener : new ArrayList<>(timerListeners)) {
                listener.onTick(remaining);
            }
            if (remaining > 0) {
                // The last wait shrinks to what remains: a 2500 ms timer reports 2500, 1500 and
                // 500, then 0 after 500 ms more, when playback pauses.
                handler.postDelayed(this, Math.min(TICK_MS, remaining));
            } else {
                timerEnd = 0;
                if (playing) {
                    pause();
                }
            }
        }
    };

    public static MusicManager getInstance() {
        return instance;
    }

    /** Creates the music notification's channel ahead of the service's first notification. */
    public static void initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(MusicNotification.CHANNEL_ID, "music", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** Attaches the play service (once): it carries the notification, and media buttons come to RemoteControlReceiver. */
    public void init(PlayService playService) {
        // A repeated call with the same service does nothing, so the media-button receiver is
        // registered once per service.
        if (service == playService) {
            return;
        }
        service = playService;
        AudioManager audioManager = (AudioManager) playService.getSystemService(Context.AUDIO_SERVICE);
        audioManager.registerMediaButtonEventReceiver(new ComponentName(playService, RemoteControlReceiver.class));
    }

    public boolean isServiceRunning() {
        return service != null;
    }

    public void addCallback(PlaybackCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(PlaybackCallback callback) {
        callbacks.remove(callback);
    }

    public void addListener(TimerListener listener) {
        if (!timerListeners.contains(listener)) {
            timerListeners.add(listener);
        }
    }

    public void removeListener(TimerListener listener) {
        timerListeners.remove(listener);
    }

    /** Stops what plays and takes a copy of the course's media as the playlist, its first current. */
    public void setPlayList(List<Medias> list, String courseId) {
        // stop tells the callbacks and the notification that playback ended before release frees
        // the old player.
        stop();
        release();
        mediaList.clear();
        mediaList.addAll(list);
        currentIndex = 0;
    }

    public List<Medias> getMediaList() {
        return mediaList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Medias getCurrentMedia() {
        return mediaList.isEmpty() ? null : mediaList.get(currentIndex);
    }

    /** Plays the playlist's media at index from its start (its url); an index outside the list is ignored. */
    public void playAt(int index) {
        if (index < 0 || index >= mediaList.size()) {
            return;
        }
        // release also clears playing, so setting it further down is what makes onPrepared start
        // this media.
        release();
        currentIndex = index;
        Medias media = mediaList.get(index);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> onCompletion());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError("error " + what + "/" + extra);
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener and move to the next media.
            return true;
        });
        // A pause before preparation finishes clears this again, and the media then stays
        // unstarted.
        playing = true;
        for (PlaybackCallback callback : new ArrayList<>(callbacks)) {
            callback.onMediaChanged(media);
        }
        try {
            mediaPlayer.setDataSource(media.getUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad url or a rejected source ends like a later playback error: logged, player
            // released, callbacks told that playback stopped.
            onError(e.toString());
        }
    }

    /** Pauses while playing; otherwise resumes a pause or plays the current media from its start. */
    public void playPause() {
        // After stop or an error the player is unprepared, so the last branch rebuilds it and
        // starts from 0. A pause during preparation leaves paused set with prepared false; once
        // preparation ends, the next press resumes through start.
        if (playing) {
            pause();
        } else if (paused && prepared) {
            start();
        } else {
            playAt(currentIndex);
        }
    }

    /** The next media, after the last the first. */
    public void next() {
        if (!mediaList.isEmpty()) {
            // Wraps: with 3 media, index 2 goes to 0.
            playAt((currentIndex + 1) % mediaList.size());
        }
    }

    /** The previous media, before the first the last. */
    public void prev() {
        if (!mediaList.isEmpty()) {
            // The size is added first so that with 3 media index 0 gives (0 - 1 + 3) % 3 = 2, not
            // -1.
            playAt((currentIndex - 1 + mediaList.size()) % mediaList.size());
        }
    }

    public void seekTo(int progress) {
        // While preparing or stopped the seek is dropped, not remembered.
        if (prepared) {
            mediaPlayer.seekTo(progress);
        }
    }

    public int getCurrentProgress() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Playback speed as a multiple of normal; kept for the media that follow. */
    public void setSpeed(long speed) {
        this.speed = speed;
        // Otherwise the value is only stored; start applies it when playback starts or resumes.
        if (prepared && playing) {
            applySpeed();
        }
    }

    /** Pauses playback when ms have passed, counting down to the listeners; 0 cancels the timer. */
    public void setTimer(long ms) {
        // Cancels any running countdown so only one timer chain runs and the new value replaces
        // the old one.
        handler.removeCallbacks(timerTick);
        timerEnd = ms > 0 ? SystemClock.elapsedRealtime() + ms : 0;
        if (ms > 0) {
            handler.post(timerTick);
        }
    }

    /** Stops playback; the playlist and its current media stay. */
    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        if (prepared) {
            // A stopped player must be prepared again before it can start, which is why prepared
            // is cleared and playPause then goes through playAt.
            mediaPlayer.stop();
        }
        prepared = false;
        stopped(false);
    }

    /** Frees the MediaPlayer; the playlist, its current media and the timer stay. */
    public void release() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
        playing = false;
        paused = false;
        // Also covers changes that skip stopped, such as playAt moving to another media.
        unregisterNoisy();
        handler.removeCallbacks(progressTick);
    }

    private void onPrepared() {
        prepared = true;
        if (playing) {
            start();
        }
    }

    private void onCompletion() {
        // Does not wrap, unlike next: after the last media, playback stops.
        if (currentIndex + 1 < mediaList.size()) {
            playAt(currentIndex + 1);
        } else {
            stop();
        }
    }

    private void onError(String why) {
        MessageUtils.logTaggedMessage("MusicManager", "cannot play " + getCurrentMedia().getUrl() + ": " + why);
        // release clears the flags without notifying anyone; stopped then tells the callbacks and
        // the notification.
        release();
        stopped(false);
    }

    private void start() {
        mediaPlayer.start();
        applySpeed();
        playing = true;
        paused = false;
        if (noisyContext == null) {
            // Headphones unplugged: NoisyAudioStreamReceiver pauses, so it listens only while playing.
            noisyContext = Utils.getApp();
            noisyContext.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        }
        for (PlaybackCallback callback : new ArrayList<>(callbacks)) {
            callback.onPlayStart();
        }
        // Without an attached service no notification is shown, but playback goes on.
        if (service != null) {
            MusicNotification.getInstance().startForegroundNotification(getCurrentMedia());
        }
        // Removing first keeps a resume from running two progress chains at once.
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    private void pause() {
        // While preparing there is nothing to pause; clearing playing in stopped keeps onPrepared
        // from starting.
        if (prepared) {
            mediaPlayer.pause();
        }
        stopped(true);
    }

    private void stopped(boolean isPaused) {
        playing = false;
        paused = isPaused;
        unregisterNoisy();
        handler.removeCallbacks(progressTick);
        for (PlaybackCallback callback : new ArrayList<>(callbacks)) {
            callback.onPlayStop();
        }
        if (service != null) {
            MusicNotification.getInstance().updateNotification(getCurrentMedia());
        }
    }

    private void applySpeed() {
        // PlaybackParams needs Android 6 (API 23); older versions play at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    private void unregisterNoisy() {
        if (noisyContext != null) {
            noisyContext.unregisterReceiver(noisyReceiver);
            noisyContext = null;
        }
    }
}
