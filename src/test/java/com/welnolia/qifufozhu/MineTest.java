/*
 * Robolectric tests cover the 我的 tab of FozhuMainActivity and the settings, about, feedback and
 * contact screens it leads to, all against the local test backend started in setUp. mineTab runs
 * StartTest's start flow and switches to the tab, while signIn logs in directly through
 * AppApi.initApp and stores the reply with CacheHelper. Tests edit the backend's content JSON,
 * mainly the config's version block, before opening a screen, so the screen reads the changed
 * config. Outcomes are read from started intents, the latest dialog, and toasts through toast and
 * findText.
 */
package com.welnolia.qifufozhu;

import static com.welnolia.qifufozhu.StartTest.clickText;
import static com.welnolia.qifufozhu.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.welnolia.qifufozhu.activity.AboutActivity;
import com.welnolia.qifufozhu.fozhu.common.CacheHelper;
import com.welnolia.qifufozhu.fozhu.ui.activity.FAboutUsActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FBindPhoneActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FSettingActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FeedbackActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FojingWebActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FozhuMainActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.XiuxingRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.util.ApiConfig;
import app.util.AppUtils;
import backend.BackendServer;

/** J13, J15-J18: the 我的 tab and the screens it opens (issue 10). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest {
    /**
     * Replaced in each setUp; several tests edit its content before the screen that reads it
     * opens.
     */
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachRow() throws Exception {
        // The start flow in mineTab leaves a login, so the name shows "居士" plus the user id.
        View decor = mineTab().get().getWindow().getDecorView();
        assertEquals("居士" + AppUtils.getUserId(), ((TextView) decor.findViewById(R.id.tvName)).getText().toString());
        // Each pair holds a row's text and what clicking it must start: an activity class name, or
        // for web pages the "url" extra; the "http" prefix decides which of the two is compared.
        String[][] rows = {{"我的钱包", FBindPhoneActivity.class.getName()}, {"修行历史", XiuxingRecordActivity.class.getName()},
                {"隐私政策", server.baseUrl() + "pages/privacy.html"}, {"投诉建议", FeedbackActivity.class.getName()},
                {"联系客服", AboutActivity.class.getName()}, {"用户协议", server.baseUrl() + "pages/agreement.html"},
                {"关于我们", FAboutUsActivity.class.getName()}, {"更多设置", FSettingActivity.class.getName()}};
        for (String[] row : rows) {
            clickText(decor, row[0]);
            Intent started = shadowOf(app).getNextStartedActivity();
            // The row text is the failure message, so a mismatch names the row.
            assertEquals(row[0], row[1], row[1].startsWith("http") ? started.getStringExtra("url") : started.getComponent().getClassName());
        }
        clickText(decor, "附近寺庙");
        assertEquals("尊敬的同参道友，您附近还没有寺院入驻！", toast());

        com.bumptech.glide.Glide.tearDown();
        File cached = new File(com.bumptech.glide.Glide.getPhotoCacheDir(app), "image");
        // Plants a 2048-byte file in Glide's photo cache directory; clearing must delete it and
        // the size label must drop to "0.0KB".
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        clickText(decor, "清除缓存");
        // StartTest.settle runs the pending main-thread work the clearing posts before the checks.
        settle();
        assertFalse(cached.exists());
        assertNotNull(findText(decor, "0.0KB"));
    }

    @Test
    public void logoutThenTheAvatarSignsInAgain() throws Exception {
        ActivityController<FozhuMainActivity> main = mineTab();
        View decor = main.get().getWindow().getDecorView();
        clickText(decor, "更多设置");
        // Paused while settings covers it and resumed later, so the tab shows the logout when it
        // comes back.
        main.pause();
        // Builds settings from the intent the "更多设置" row started.
        FSettingActivity settings = Robolectric.buildActivity(FSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.rl_login_out).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "确认退出账号吗"));
        assertTrue(TestBackend.inWindow(dialog.findViewById(R.id.positiveButton)));
        dialog.findViewById(R.id.positiveButton).performClick();
        // Settings finishes only once the logout has gone through, so waiting for it orders the
        // login checks after.
        TestBackend.await(settings::isFinishing);
        assertTrue(AppUtils.isNotLoggedIn());
        assertEquals("退出成功", toast());

        // On resume the tab re-reads the login and shows "登录/注册" in place of the user name.
        main.resume();
        settle();
        TextView name = decor.findViewById(R.id.tvName);
        assertEquals("登录/注册", name.getText().toString());
        clickText(decor, "我的钱包");
        assertEquals("您还未登录", toast());
        // Logged out, the wallet row only shows a toast and starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Tapping the avatar signs in again; the name changes only once the reply arrives, hence
        // the wait.
        decor.findViewById(R.id.ivAvatar).performClick();
        TestBackend.await(() -> name.getText().toString().startsWith("居士"));
        assertFalse(AppUtils.isNotLoggedIn());
        assertEquals("居士" + AppUtils.getUserId(), name.getText().toString());
    }

    @Test
    public void closeAccountMakesANewUserNext() throws Exception {
        signIn();
        String firstUser = AppUtils.getUserId();
        // Built with no intent; this screen works from the stored login alone.
        FSettingActivity settings = Robolectric.buildActivity(FSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_out_user).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_out).performClick();
        TestBackend.await(settings::isFinishing);
        assertTrue(AppUtils.isNotLoggedIn());
        signIn();
        // After closing the account, the next sign-in gets a different user id from the backend.
        assertFalse(firstUser.equals(AppUtils.getUserId()));
    }

    @Test
    public void failedLogoutKeepsTheLogin() throws Exception {
        signIn();
        String token = AppUtils.getUserToken();
        // Points the API at port 1 on the loopback address so the logout request cannot reach the
        // backend.
        ApiConfig.baseUrl = "http://127.0.0.1:1/?s=";
        FSettingActivity settings = Robolectric.buildActivity(FSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        settle();
        // The failed logout keeps settings open and leaves the stored token unchanged.
        assertFalse(settings.isFinishing());
        assertEquals(token, AppUtils.getUserToken());
    }

    @Test
    public void aboutOffersTheUpdateAndDownloadsOnceInstallIsAllowed() throws Exception {
        // Mounted external storage with a directory gives the update download somewhere to save
        // the apk.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        offerUpdate("1.1.0");
        FAboutUsActivity about = about("当前有更新版本");
        View decor = about.getWindow().getDecorView();
        // The state line shows "V" plus the installed version name.
        assertEquals("V" + com.blankj.utilcode.util.AppUtils.getAppVersionName(),
                ((TextView) decor.findViewById(R.id.tvVersionState)).getText().toString());
        // The check button opens the update popup, which shows "V1.1.0" with its download and
        // close buttons in the window.
        decor.findViewById(R.id.btnCheckVersion).performClick();
        View download = decor.findViewById(R.id.tvDownload);
        assertNotNull(findText(decor, "V1.1.0"));
        assertTrue(TestBackend.inWindow(download) && TestBackend.inWindow(decor.findViewById(R.id.btnClose)));

        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Installs not yet allowed: a download tap must keep the popup and open the
        // unknown-sources settings for this package.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        download.performClick();
        settle();
        assertNotNull(decor.findViewById(R.id.tvDownload));
        Intent setting = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.getAction());
        assertEquals("package:com.welnolia.qifufozhu", setting.getDataString());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        assertTrue(download.isEnabled());
        // Once installs are allowed, the tap starts the download and disables the button, so a
        // repeat tap does nothing.
        download.performClick();
        assertFalse(download.isEnabled());
        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk name is built from "祈福佛珠" and the online version, "1.1.0" here.
        assertEquals("祈福佛珠_1.1.0.apk", install.getData().getLastPathSegment());
        assertTrue(((TextView) download).getText().toString().matches("\\d+%")); // progress reached the popup
        // The popup is gone once the install has been started.
        assertNull(decor.findViewById(R.id.tvDownload));
    }

    @Test
    public void updateOnlyWhenTheOnlineVersionIsGreater() throws Exception {
        // Each case sets is_update to 1 with a new online_version, and about then waits for the
        // state text it expects.
        offerUpdate("1.0.1");
        about("当前有更新版本");
        offerUpdate("1.0.0");
        about("最新");
        offerUpdate("2");
        about("最新");
        // current_version stays set for the remaining cases, since the same backend serves the
        // whole test.
        server.backend().content.getAsJsonObject("config").addProperty("current_version", "1.10.0");
        offerUpdate("2.0.0");
        about("当前有更新版本");
        offerUpdate("1.1.0");
        server.backend().content.getAsJsonObject("config").getAsJsonObject("version").addProperty("is_update", 0);
        FAboutUsActivity about = about("最新");
        about.findViewById(R.id.btnCheckVersion).performClick();
        // With no update offered, the check button only reports "已是最新版本" in a toast.
        assertEquals("已是最新版本", toast());
    }

    @Test
    public void feedbackCountsAndSubmits() throws Exception {
        signIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("  很好用  ");
        // The counter counts the raw text: two spaces, three characters and two spaces give 7,
        // while the stored feedback is the trimmed "很好用".
        assertEquals("7/300", ((TextView) feedback.findViewById(R.id.tvCount)).getText().toString());
        feedback.findViewById(R.id.btnSubmit).performClick();
        TestBackend.await(feedback::isFinishing);
        // Each stored feedback entry is an array whose index 1 holds the submitted text.
        assertEquals("很好用", server.backend().feedback.get(0)[1]);
        assertEquals("反馈意见已提交", toast());
    }

    @Test
    public void contactServiceShowsTheConfiguredPage() throws Exception {
        clickText(mineTab().get().getWindow().getDecorView(), "联系客服");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = about.findViewById(R.id.web_view_web);
        // The contact page URL comes from the backend's config, so it points at the local server.
        assertEquals(server.baseUrl() + "pages/service.html", shadowOf(web).getLastLoadedUrl());
    }

    /** The start as the user makes it (consent given before), then the 我的 tab. */
    private static ActivityController<FozhuMainActivity> mineTab() throws InterruptedException {
        // Stored before StartTest.splash runs, so the start flow goes on with consent already
        // given.
        CacheHelper.INSTANCE.saveStartupPrompt(false);
        StartTest.splash();
        // StartTest.next builds the FozhuMainActivity the splash started.
        ActivityController<FozhuMainActivity> main = StartTest.next(FozhuMainActivity.class);
        clickText(main.get().getWindow().getDecorView(), "我的");
        settle();
        return main;
    }

    private void offerUpdate(String online) {
        JsonObject config = server.backend().content.getAsJsonObject("config");
        // Only the backend's content changes; the effect shows when about opens a new screen that
        // requests the config.
        config.getAsJsonObject("version").addProperty("is_update", 1);
        config.addProperty("online_version", online);
    }

    private FAboutUsActivity about(String state) throws InterruptedException {
        FAboutUsActivity about = Robolectric.buildActivity(FAboutUsActivity.class).setup().get();
        TextView version = about.findViewById(R.id.tvVersion);
        // The state text is empty until the config reply arrives, so it is awaited before
        // comparing.
        TestBackend.await(() -> version.getText().length() > 0);
        assertEquals(state, version.getText().toString());
        return about;
    }

    private static void signIn() throws InterruptedException {
        // A one-slot array lets the anonymous callback hand back the reply; the wait polls until
        // the slot is filled.
        String[] login = new String[1];
        AppApi.initApp(callback(login));
        TestBackend.await(() -> login[0] != null);
        // Parses the reply into LoginEntity and saves it, after which AppUtils reports a login.
        CacheHelper.INSTANCE.saveLoginInfo(JSON.parseObject(login[0], com.welnolia.yixiang.entity.LoginEntity.class));
    }

    private static StringCallback callback(String[] result) {
        return new StringCallback() {
            @Override
            public void onSuccess(String data) {
                result[0] = data;
            }

            // A failure leaves the slot null, so the caller's wait never sees a reply.
            @Override
            public void onFailure(String error) {
            }
        };
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // When the latest toast has no plain text but a custom view, the first non-empty TextView
        // inside that view supplies the text.
        if ((text == null || text.isEmpty()) && toast != null && toast.getView() != null) {
            View found = findText(toast.getView(), null);
            text = found == null ? null : ((TextView) found).getText().toString();
        }
        return text;
    }

    /** The first TextView with this text (any text when null) under root. */
    private static View findText(View root, String text) {
        // A null text matches any TextView with at least one character, otherwise the text must
        // match exactly; the search is depth-first in child order.
        if (root instanceof TextView && (text == null ? ((TextView) root).length() > 0 : text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
