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
import backend.Backend;
import backend.BackendServer;
import cn.jzvd.Jzvd;

/** Issue 9: the video course (J11) and its downloads (J12). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-mdpi")
public class CourseVideoTest {
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        Jzvd.releaseAllVideos();
    }

    private Activity open(String id) {
        return Robolectric.buildActivity(CourseVideoActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    /** The trial episode plays, a locked one prompts to buy, and too few points lead to the wallet prompt. */
    @Test
    public void trialEpisodePlaysLockedOnePromptsToBuy() throws Exception {
        Activity activity = open("4");
        JzvdStdVideo video = activity.findViewById(R.id.jz_video);
        activity.findViewById(R.id.btn_fufei_go).performClick();
        TestBackend.await(() -> !AppUtils.isNotLoggedIn());

        clickRow(activity.getWindow().getDecorView(), "法会因由分");
        assertEquals(server.baseUrl() + "media/401.mp4", video.jzDataSource.getCurrentUrl().toString());
        assertEquals(Jzvd.STATE_PREPARING, video.state);
        assertNull(shadowOf(app).getLatestPopupWindow());

        clickRow(activity.getWindow().getDecorView(), "善现启请分");
        assertEquals(1, SPUtils.getInstance().getInt("video_pos4"));
        assertEquals(server.baseUrl() + "media/401.mp4", video.jzDataSource.getCurrentUrl().toString());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的余额不足 是否充值?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());

        activity.findViewById(R.id.btn_down).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next == null || !next.getComponent().getClassName().equals(FileDownloadActivity.class.getName()));
    }

    /** With the course bought, the download list gets the episodes and a started download completes to the served file. */
    @Test
    public void boughtCourseDownloadsItsEpisodes() throws Exception {
        java.lang.reflect.Field content = Backend.class.getDeclaredField("content");
        content.setAccessible(true);
        ((com.google.gson.JsonObject) content.get(server.backend())).addProperty("newUserCoin", 1000);
        Activity activity = open("4");
        activity.findViewById(R.id.btn_fufei_go).performClick();
        TestBackend.await(() -> !AppUtils.isNotLoggedIn());
        activity.findViewById(R.id.btn_fufei_go).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_buy).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.btn_fufei).getVisibility() != android.view.View.VISIBLE);

        activity.findViewById(R.id.btn_down).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FileDownloadActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> data = next.getStringArrayListExtra("data");
        assertEquals(server.baseUrl() + "media/401.mp4,法会因由分", data.get(0));

        // The download service runs in its own process on a device; here its binder is handed to the app's bind.
        Class<? extends android.app.Service> service = com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, service),
                Robolectric.buildService(service).create().get().onBind(new Intent(app, service)));
        Activity downloads = Robolectric.buildActivity(FileDownloadActivity.class, next).setup().get();
        android.view.View row = CourseAudioTest.row(downloads.getWindow().getDecorView(), "法会因由分");
        assertNotNull(row);
        File file = new File(com.liulishuo.filedownloader.util.FileDownloadUtils.getDefaultSaveFilePath(server.baseUrl() + "media/401.mp4"));
        row.findViewById(R.id.task_action_btn).performClick();
        TestBackend.await(() -> file.length() == BackendServer.MEDIA_SIZE);
        assertEquals(BackendServer.MEDIA_SIZE, file.length());
        TextView status = row.findViewById(R.id.task_status_tv);
        for (int i = 0; i < 100 && !"已完成".contentEquals(status.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the library's delayed callbacks
            Thread.sleep(10);
        }
        assertEquals("已完成", status.getText().toString());
        row.findViewById(R.id.task_action_btn).performClick();
        assertFalse(file.exists());
    }
}
