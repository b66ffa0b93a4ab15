/*
 * Robolectric tests drive the video course screen and its download list against a local test
 * backend that setUp starts fresh for each test. Each test opens CourseVideoActivity with a course
 * id, often signs in and buys through buy, then checks the player's data source, the episode index
 * saved in SPUtils under "video_pos" plus the id, and which activity the download button starts.
 * The download tests hand one shared download service binder to the app's bind and pump the main
 * looper with settle until a row's status text changes. tearDown releases every player so no video
 * state carries into the next test.
 */
package com.welnolia.qifufozhu;

import static com.welnolia.qifufozhu.CourseAudioTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.welnolia.qifufozhu.fozhu.ui.activity.CourseVideoActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FileDownloadActivity;
import com.welnolia.qifufozhu.fozhu.utils.JzvdStdVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.util.AppUtils;
import backend.BackendServer;
import cn.jzvd.Jzvd;

/** Issue 9: the video course (J11) and its downloads (J12). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-mdpi")
public class CourseVideoTest {
    /**
     * Static so every test in the run reuses the binder made on first use in downloads, and no
     * second service instance is ever created.
     */
    private static android.os.IBinder downloadService;
    /**
     * Replaced in each setUp; tests change its backend content, for example newUserCoin, before
     * opening a screen.
     */
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Registers an external storage directory before any activity starts; the download tests
        // write their files to the library's default save path.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Jzvd keeps its players statically, so without this a player from one test would still
        // hold state in the next.
        Jzvd.releaseAllVideos();
    }

    private Activity open(String id) {
        // setup() runs create, start and resume, so the detail request for this id has already
        // been sent when the activity is returned.
        return Robolectric.buildActivity(CourseVideoActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    /** Signs in and buys the course open in activity with enough points. */
    private void buy(Activity activity) throws InterruptedException {
        // While logged out this first click only signs in, which the wait confirms; the second
        // click is the one that opens the purchase popup.
        activity.findViewById(R.id.btn_fufei_go).performClick();
        TestBackend.await(() -> !AppUtils.isNotLoggedIn());
        activity.findViewById(R.id.btn_fufei_go).performClick();
        // Buying succeeds only if the signed-in user has enough points, which callers arrange by
        // raising newUserCoin first.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_buy).performClick();
        // The pay bar hiding is taken as the sign that the purchase went through.
        TestBackend.await(() -> activity.findViewById(R.id.btn_fufei).getVisibility() != android.view.View.VISIBLE);
    }

    /** Opens the download list with the download service's binder handed to the app's bind. */
    private Activity downloads(Intent intent) {
        // The download service runs in its own process on a device; here its binder is handed to the app's bind.
        // One service for all tests: a second one here would take over the library's message flow, which the two processes share here.
        Class<? extends android.app.Service> service = com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        // onBind with an intent naming the service class yields the binder that every later bind
        // in the run receives.
        if (downloadService == null) downloadService = Robolectric.buildService(service).create().get().onBind(new Intent(app, service));
        // Routes any bind to this component name to the shared binder, so the download list talks
        // to the one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, service), downloadService);
        return Robolectric.buildActivity(FileDownloadActivity.class, intent).setup().get();
    }

    /** Runs the main looper, with the download library's delayed callbacks, until done says so (at most 10 s). */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms looper time, 10 s in all; the short real sleep lets the
        // download threads post their results before the next idle.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The trial episode plays, a locked one prompts to buy, and too few points lead to the wallet prompt. */
    @Test
    public void trialEpisodePlaysLockedOnePromptsToBuy() throws Exception {
        Activity unknown = open("99"); // no detail arrives: nothing to play
        // Both try buttons are clicked with no detail loaded; the test only needs neither click to
        // throw.
        unknown.findViewById(R.id.btn_try).performClick();
        unknown.findViewById(R.id.btn_fufei_try).performClick();
        Activity activity = open("4");
        JzvdStdVideo video = activity.findViewById(R.id.jz_video);
        // Signs in without buying, so only the trial episode can play.
        activity.findViewById(R.id.btn_fufei_go).performClick();
        TestBackend.await(() -> !AppUtils.isNotLoggedIn());

        // clickRow, shared with CourseAudioTest, clicks the list row showing this title.
        clickRow(activity.getWindow().getDecorView(), "法会因由分");
        assertEquals(server.baseUrl() + "media/401.mp4", video.jzDataSource.getCurrentUrl().toString());
        // Nothing in the test finishes preparing, so the player stays in STATE_PREPARING after the
        // source is set.
        assertEquals(Jzvd.STATE_PREPARING, video.state);
        // No purchase popup: the trial episode needs no purchase.
        assertNull(shadowOf(app).getLatestPopupWindow());

        clickRow(activity.getWindow().getDecorView(), "善现启请分");
        // The tapped index 1 is saved even though that episode is locked, while the player keeps
        // the trial URL 401.
        assertEquals(1, SPUtils.getInstance().getInt("video_pos4"));
        assertEquals(server.baseUrl() + "media/401.mp4", video.jzDataSource.getCurrentUrl().toString());
        // The new user's points are not raised in this test, so buying from the locked episode's
        // popup leads to the top-up dialog.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的余额不足 是否充值?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
        View pay = ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay), cancel = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel);
        // Both dialog buttons must lie inside the window on one row, and their grandparent must
        // carry a background.
        assertTrue(TestBackend.inWindow(pay) && TestBackend.inWindow(cancel) && pay.getTop() == cancel.getTop()
                && ((View) pay.getParent().getParent()).getBackground() != null);

        activity.findViewById(R.id.btn_down).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Without a purchase the download button must not open the download list; starting nothing
        // at all is also accepted.
        assertTrue(next == null || !next.getComponent().getClassName().equals(FileDownloadActivity.class.getName()));
    }

    /** A course opens at the episode last tapped, and an episode that ends moves the player and the saved index on. */
    @Test
    public void opensAtSavedEpisodeAndMovesOnWhenOneEnds() throws Exception {
        // Gives each new user 1000 points so buy can pay for the course.
        server.backend().content.addProperty("newUserCoin", 1000);
        org.robolectric.android.controller.ActivityController<CourseVideoActivity> first =
                Robolectric.buildActivity(CourseVideoActivity.class, new Intent().putExtra("id", "4")).setup();
        buy(first.get());
        clickRow(first.get().getWindow().getDecorView(), "善现启请分");
        // The first screen is destroyed before the second opens, so the starting episode can only
        // come from the saved index.
        first.pause().stop().destroy();

        Activity activity = open("4");
        JzvdStdVideo video = activity.findViewById(R.id.jz_video);
        // The detail arrives asynchronously; the data source stays null until then.
        TestBackend.await(() -> video.jzDataSource != null);
        assertEquals(server.baseUrl() + "media/402.mp4", video.jzDataSource.getCurrentUrl().toString());
        assertEquals("善现启请分", video.jzDataSource.title);

        clickRow(activity.getWindow().getDecorView(), "法会因由分");
        assertEquals(0, SPUtils.getInstance().getInt("video_pos4"));
        assertEquals(server.baseUrl() + "media/401.mp4", video.jzDataSource.getCurrentUrl().toString());
        video.onCompletion(); // what the media player's end runs on the main thread (no video surface here, so no player)
        shadowOf(Looper.getMainLooper()).idle();
        // Completion at index 0 moves on to index 1: URL 402, its title in tv_left, the player
        // preparing again and 1 saved for course 4.
        assertEquals(server.baseUrl() + "media/402.mp4", video.jzDataSource.getCurrentUrl().toString());
        assertEquals("善现启请分", ((TextView) activity.findViewById(R.id.tv_left)).getText().toString());
        assertEquals(Jzvd.STATE_PREPARING, video.state);
        assertEquals(1, SPUtils.getInstance().getInt("video_pos4"));
    }

    /** With the course bought, the download list gets the episodes and a started download completes to the served file. */
    @Test
    public void boughtCourseDownloadsItsEpisodes() throws Exception {
        server.backend().content.addProperty("newUserCoin", 1000);
        Activity activity = open("4");
        buy(activity);

        assertTrue(TestBackend.inWindow(activity.findViewById(R.id.btn_down)));
        activity.findViewById(R.id.btn_down).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FileDownloadActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> data = next.getStringArrayListExtra("data");
        assertEquals(2, data.size()); // once each, though the purchase loaded the detail again
        // Each entry is the URL, a comma, then the title; pausedDownloadStopsShort builds the same
        // form by hand.
        assertEquals(server.baseUrl() + "media/401.mp4,法会因由分", data.get(0));

        Activity downloads = downloads(next);
        android.view.View row = CourseAudioTest.row(downloads.getWindow().getDecorView(), "法会因由分");
        assertNotNull(row);
        // Uses the library's default path for the URL, so the test watches the same file the
        // download writes.
        File file = new File(com.liulishuo.filedownloader.util.FileDownloadUtils.getDefaultSaveFilePath(server.baseUrl() + "media/401.mp4"));
        row.findViewById(R.id.task_action_btn).performClick();
        // The file growing to MEDIA_SIZE shows the whole served body arrived.
        TestBackend.await(() -> file.length() == BackendServer.MEDIA_SIZE);
        assertEquals(BackendServer.MEDIA_SIZE, file.length());
        TextView status = row.findViewById(R.id.task_status_tv);
        // The status text is set by callbacks posted to the main looper, so the looper has to be
        // pumped before the check.
        settle(() -> "已完成".contentEquals(status.getText()));
        assertEquals("已完成", status.getText().toString());
        // A second click on a finished row deletes the downloaded file.
        row.findViewById(R.id.task_action_btn).performClick();
        assertFalse(file.exists());
    }

    /** Pausing a running download stops it short of the file and shows it paused, ready to start again. */
    @Test
    public void pausedDownloadStopsShort() throws Exception {
        String url = server.baseUrl() + "media/402.mp4";
        // One entry in the "url,title" form, so the download list opens without buying a course.
        ArrayList<String> data = new ArrayList<>(java.util.List.of(url + ",善现启请分"));
        Activity downloads = downloads(new Intent(app, FileDownloadActivity.class).putExtra("data", data));
        android.view.View row = CourseAudioTest.row(downloads.getWindow().getDecorView(), "善现启请分");
        TextView action = row.findViewById(R.id.task_action_btn), status = row.findViewById(R.id.task_status_tv);
        String path = com.liulishuo.filedownloader.util.FileDownloadUtils.getDefaultSaveFilePath(url);
        FileDownloadActivity.TaskManager tasks = FileDownloadActivity.TaskManager.getInstance();
        // The id the task manager keys progress by, derived from the URL and the save path.
        int id = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, path);
        action.performClick();
        settle(() -> "下载中".contentEquals(status.getText()));
        // While downloading, the action button offers "暂停"; the next click pauses.
        assertEquals("暂停", action.getText().toString());
        action.performClick();
        settle(() -> "已暂停".contentEquals(status.getText()));
        assertEquals("已暂停", status.getText().toString());
        assertEquals("开始", action.getText().toString());
        Thread.sleep(300); // the service ends the read under way
        // Sampled once the service has stopped; the second sample 500 ms later must match, proving
        // no more bytes arrive.
        long paused = tasks.getSoFarBytes(id);
        Thread.sleep(500);
        assertTrue(paused > 0 && paused < BackendServer.MEDIA_SIZE);
        assertEquals(paused, tasks.getSoFarBytes(id));
        // Bytes were received, yet nothing exists at the final path while the download is paused.
        assertFalse(new File(path).exists());
    }
}
