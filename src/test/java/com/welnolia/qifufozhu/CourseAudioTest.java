/*
 * Tests the meditation courses against TestBackend: the course tab on the main screen, the audio
 * course screen, its sleep timer, buying with points, trial-only playback and control from outside
 * the screen. Playback state lives in the MusicManager singleton, which outlives each test, so
 * tearDown resets its timer, play list and speed, and clears its private service field through
 * reflection. setUp gives each mp3 the backend serves an hour-long entry so the shadow player can
 * prepare it. Views are found by their visible text, and a row is clicked as the RecyclerView
 * child that holds the text; the 1600dp-tall screen keeps more rows laid out.
 */
package com.welnolia.qifufozhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.fozhu.common.Medias;
import com.welnolia.qifufozhu.fozhu.music.service.PlayService;
import com.welnolia.qifufozhu.fozhu.music.service.receiver.RemoteControlReceiver;
import com.welnolia.qifufozhu.fozhu.ui.activity.FozhuMainActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FuzhuCourseAudioActivity;
import com.welnolia.qifufozhu.fozhu.ui.fragment.CourseDetailListFragment;
import com.welnolia.qifufozhu.fozhu.utils.FlashUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.client.core.module.media.player.MusicManager;
import backend.BackendServer;

/** Issue 8: the 禅修 tab (J4), the audio course (J9) and background playback (J10). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-mdpi")
public class CourseAudioTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        for (String id : Arrays.asList("101", "102", "301", "302", "501")) {
            // 3_600_000 ms is one hour, so in the timer test it is the 15-minute timer that stops
            // playback, not the end of the track.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "media/" + id + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        }
    }

    @After
    public void tearDown() throws Exception {
        MusicManager player = MusicManager.getInstance();
        // The timer goes off first so no pending stop fires in a later test. The play list is
        // emptied and the service field cleared so the manager holds nothing from this test.
        player.setTimer(0);
        player.setPlayList(new ArrayList<>(), "");
        java.lang.reflect.Field service = MusicManager.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(player, null);
        player.setSpeed(1);
    }

    static View find(View root, String text) {
        // The text must match exactly and the view must be shown, so a label inside a hidden tab
        // or a gone parent is not matched.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Polls until the text is visible, then asserts with the text itself as the failure message.
     */
    static View await(Activity activity, String text) throws InterruptedException {
        TestBackend.await(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }

    /** The row of a list (RecyclerView) under root that holds the text. */
    static View row(View root, String text) {
        // Children are searched before this view's own rows, so the innermost RecyclerView wins. A
        // row of a list nested in another list is returned rather than the outer row around it.
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        for (int i = 0; root instanceof RecyclerView && i < ((ViewGroup) root).getChildCount(); i++) {
            if (find(((ViewGroup) root).getChildAt(i), text) != null) return ((ViewGroup) root).getChildAt(i);
        }
        return null;
    }

    static void clickRow(View root, String text) throws InterruptedException {
        TestBackend.await(() -> row(root, text) != null);
        // The row is looked up again after the wait because the await condition only reports that
        // it exists.
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void courseTabOpensTheCourseByType() throws Exception {
        // The startup prompt is turned off before launch, so the launcher goes on to start
        // FozhuMainActivity, which the next lines wait for.
        com.welnolia.qifufozhu.fozhu.common.CacheHelper.INSTANCE.saveStartupPrompt(false);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FozhuMainActivity.class.getName(), toMain.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(FozhuMainActivity.class, toMain).setup().get();
        await(main, "禅修");
        ((View) find(main.getWindow().getDecorView(), "禅修").getParent()).performClick();
        assertTrue(TestBackend.inWindow(await(main, "呼吸观")));
        clickRow(main.getWindow().getDecorView(), "呼吸观");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent().getClassName().equals(FlashUI.class.getName())) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FuzhuCourseAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void tappedEpisodePlaysAndTheSleepTimerStopsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(FuzhuCourseAudioActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        clickRow(activity.getWindow().getDecorView(), "数息");
        // A progress of at least 0 shows that the player has prepared as well as started.
        TestBackend.await(() -> MusicManager.getInstance().isPlaying() && MusicManager.getInstance().getCurrentProgress() >= 0);
        // The play button must be in the window and selected, which is how it shows that playback
        // is running.
        assertTrue(TestBackend.inWindow(activity.findViewById(R.id.btn_play)) && activity.findViewById(R.id.btn_play).isSelected());
        assertEquals(102, MusicManager.getInstance().getCurrentMedia().getId().intValue());
        assertTrue(MusicManager.getInstance().isPlaying());

        activity.findViewById(R.id.tv_alock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The timer choices live in the popup's own window, so the row is searched under its
        // content view, not the activity's.
        clickRow(popup, "15分钟");
        // 14 minutes in, playback must still run; another 61 s brings the total to 15 min 1 s,
        // past the timer. Then playback stops and the label reads 定时关闭 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertTrue(MusicManager.getInstance().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(MusicManager.getInstance().isPlaying());
        assertEquals("定时关闭", ((TextView) activity.findViewById(R.id.tv_alock)).getText().toString());
    }

    @Test
    public void buyingWithEnoughPointsUnlocksTheCourse() throws Exception {
        Activity activity = Robolectric.buildActivity(FuzhuCourseAudioActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        // Course 3 first lists one playable episode; after the purchase it lists 2 and the pay bar
        // is gone.
        TestBackend.await(() -> MusicManager.getInstance().getMediaList().size() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_fufei).getVisibility());
        // The first tap comes while signed out and must lead to a sign-in, which the await waits
        // for; the second tap then opens the buy popup.
        activity.findViewById(R.id.btn_fufei_go).performClick();
        TestBackend.await(() -> !app.util.AppUtils.isNotLoggedIn());
        activity.findViewById(R.id.btn_fufei_go).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_buy).performClick();
        TestBackend.await(() -> MusicManager.getInstance().getMediaList().size() == 2);
        assertEquals(2, MusicManager.getInstance().getMediaList().size());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_fufei).getVisibility());
    }

    /** Without access only the trial episodes are played, and the tapped trial one is the one that plays. */
    @Test
    public void trialListPlaysTheTappedTrialEpisode() throws Exception {
        // Three episodes: 0 is id 301 as a trial, 1 is id 302 and not a trial, 2 is a trial whose
        // id becomes 303. Tapping 集2 plays 303; tapping the non-trial 集1 must leave 303 playing;
        // tapping 集0 plays 301.
        ArrayList<Medias> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Medias media = new Medias();
            media.setId(301 + i % 2);
            media.setTitle("集" + i);
            media.setUrl(server.baseUrl() + "media/" + (301 + i % 2) + ".mp3");
            media.setIs_try(i == 1 ? 0 : 1);
            media.setDuration(600);
            list.add(media);
        }
        list.get(2).setId(303);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CourseDetailListFragment.newInstance(list, false, true, false, "3")).commitNow();
        clickRow(host.getWindow().getDecorView(), "集2");
        assertEquals(303, MusicManager.getInstance().getCurrentMedia().getId().intValue());
        clickRow(host.getWindow().getDecorView(), "集1");
        assertEquals(303, MusicManager.getInstance().getCurrentMedia().getId().intValue());
        clickRow(host.getWindow().getDecorView(), "集0");
        assertEquals(301, MusicManager.getInstance().getCurrentMedia().getId().intValue());
    }

    @Test
    public void notificationButtonsMediaKeysAndUnplugActOnThePlayer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The service is built directly so its foreground notification can be read from its
        // shadow.
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        Activity activity = Robolectric.buildActivity(FuzhuCourseAudioActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        clickRow(activity.getWindow().getDecorView(), "坐姿与呼吸");
        // Waits until playback has made progress or a notification has been posted, whichever
        // comes first.
        TestBackend.await(() -> MusicManager.getInstance().getCurrentProgress() > 0 || shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size() > 0);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        // The notification's content intent opens FlashUI; the end of the test follows it.
        assertEquals(FlashUI.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Status-bar actions go through a broadcast with the action named in an extra: play_pause
        // toggles pause, and next moves from episode 101 to 102.
        app.sendBroadcast(new Intent("com.common.music.STATUS_BAR_ACTIONS").putExtra("extra", "play_pause"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MusicManager.getInstance().isPaused());
        app.sendBroadcast(new Intent("com.common.music.STATUS_BAR_ACTIONS").putExtra("extra", "next"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(102, MusicManager.getInstance().getCurrentMedia().getId().intValue());
        TestBackend.await(() -> !MusicManager.getInstance().isPaused() && MusicManager.getInstance().getCurrentProgress() >= 0);

        // onReceive is called directly with a key-up of KEYCODE_MEDIA_PREVIOUS, and the episode
        // must change back to 101 before any idle.
        new RemoteControlReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS)));
        assertEquals(101, MusicManager.getInstance().getCurrentMedia().getId().intValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MusicManager.getInstance().isPlaying());
        // The becoming-noisy broadcast, sent when audio output is about to switch to the speaker,
        // must stop playback.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MusicManager.getInstance().isPlaying());

        com.welnolia.qifufozhu.fozhu.common.CacheHelper.INSTANCE.saveStartupPrompt(false);
        // FlashUI is rebuilt from the notification's saved intent; with the startup prompt off it
        // must finish itself and start FozhuMainActivity.
        Activity flash = Robolectric.buildActivity(FlashUI.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        TestBackend.await(flash::isFinishing);
        assertTrue(flash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FozhuMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
