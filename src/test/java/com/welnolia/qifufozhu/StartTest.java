/*
 * Plays the app's launch from the launcher intent under Robolectric at a fixed 360×640 dp screen:
 * the consent popup and its two links, sign-in and the four tabs of the main screen, the update
 * popup for a newer online version, and a splash that stays put when the config request fails.
 * Each test gets a reset server from TestBackend.start. The static helpers carry the flow: splash
 * builds the launch activity, next waits for the intent the app starts and builds that activity,
 * settle gives asynchronous work half a second, and clickText and shown press a tab and find the
 * fragment it brought up.
 */
package com.welnolia.qifufozhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.welnolia.qifufozhu.fozhu.common.CacheHelper;
import com.welnolia.qifufozhu.fozhu.music.service.PlayService;
import com.welnolia.qifufozhu.fozhu.ui.activity.FojingWebActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FozhuMainActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FozhuSplashActivity;
import com.welnolia.qifufozhu.fozhu.ui.fragment.CourseFragment;
import com.welnolia.qifufozhu.fozhu.ui.fragment.FZHomeFragment;
import com.welnolia.qifufozhu.fozhu.ui.fragment.FozhuHomeFragment;
import com.welnolia.qifufozhu.fozhu.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiConfig;
import app.util.AppUtils;
import backend.BackendServer;

/** J1: the start from the launcher, as a user meets it (issue 6). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @Test
    public void firstStartAsksConsentSignsInAndOpensTheFourTabs() throws Exception {
        // The consent popup sits in the splash's window and is absent while the config request
        // fails, so the wait is on its agree button.
        View popup = splash().getWindow().getDecorView();
        TestBackend.await(() -> popup.findViewById(R.id.btnAgree) != null);
        TextView hint = popup.findViewById(R.id.tvHint);
        Spanned text = (Spanned) hint.getText();
        // Every link in the hint opens FojingWebActivity with the link text, minus its 《》, as
        // title; a link whose text contains 用户 opens the agreement page and any other the privacy
        // page, both under the server's base URL.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(hint);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(FojingWebActivity.class.getName(), page.getComponent().getClassName());
            String name = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            assertEquals(name, "《" + page.getStringExtra("title") + "》");
            assertEquals(server.baseUrl() + (name.contains("用户") ? "pages/agreement.html" : "pages/privacy.html"),
                    page.getStringExtra("url"));
        }
        // Nobody is signed in until the user agrees.
        assertTrue(AppUtils.isNotLoggedIn());

        // Agreeing signs in, opens the main screen and starts PlayService.
        popup.findViewById(R.id.btnAgree).performClick();
        FozhuMainActivity main = next(FozhuMainActivity.class).get();
        assertFalse(AppUtils.isNotLoggedIn());
        assertEquals(PlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        View decor = main.getWindow().getDecorView();
        // No download button means no update popup with the default version config.
        assertNull(decor.findViewById(R.id.tvDownload));
        Class<?>[] pages = {FozhuHomeFragment.class, FZHomeFragment.class, CourseFragment.class, MineFragment.class};
        String[] titles = {"佛珠", "学佛", "禅修", "我的"};
        // Tabs are clicked from 我的 back to 佛珠, so every click moves away from the tab shown before
        // it, and each is checked to show its own fragment.
        for (int i = 3; i >= 0; i--) {
            clickText(decor, titles[i]);
            settle();
            assertEquals(pages[i], shown(main).getClass());
        }

        // The first back press leaves the main screen open; only a second one finishes it.
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        TestBackend.await(main::isFinishing);
        assertTrue(main.isFinishing());

        // A later start asks nothing and goes straight to the main screen.
        splash();
        next(FozhuMainActivity.class);
    }

    @Test
    public void newerOnlineVersionShowsTheUpdatePopup() throws Exception {
        // Marks an update available without force and sets the online version above the current
        // one.
        JsonObject config = server.backend().content.getAsJsonObject("config");
        config.getAsJsonObject("version").addProperty("is_update", 1);
        config.getAsJsonObject("version").remove("force");
        config.addProperty("current_version", "1.10.0");
        config.addProperty("online_version", "2.0.0");
        // The test then expects the splash to open the main screen directly, with no consent step
        // in between.
        CacheHelper.INSTANCE.saveStartupPrompt(false);
        splash();
        View decor = next(FozhuMainActivity.class).get().getWindow().getDecorView();
        // The popup shows the online version with a V in front, and its download button.
        assertEquals("V2.0.0", ((TextView) decor.findViewById(R.id.tvVersion)).getText().toString());
        assertNotNull(decor.findViewById(R.id.tvDownload));
    }

    @Test
    public void failingConfigRequestLeavesTheSplashWaiting() throws Exception {
        // Port 1 on loopback, where nothing is expected to listen, makes the config request fail;
        // the splash then neither finishes, shows consent nor starts a page.
        ApiConfig.baseUrl = "http://127.0.0.1:1/?s=";
        FozhuSplashActivity splash = splash();
        settle();
        assertFalse(splash.isFinishing());
        assertNull(splash.getWindow().getDecorView().findViewById(R.id.btnAgree));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    static FozhuSplashActivity splash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built with the launcher's own intent, as the launcher would start it.
        return Robolectric.buildActivity(FozhuSplashActivity.class, launcher).setup().get();
    }

    static <T extends Activity> ActivityController<T> next(Class<T> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // A one-element array carries the intent out of the lambda; if none starts within about 10
        // s it stays null and the next line fails the test.
        TestBackend.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        ActivityController<T> activity = Robolectric.buildActivity(type, started[0]).setup();
        // settle after setup lets the new activity's startup requests come back before callers
        // look at it.
        settle();
        return activity;
    }

    static void back(Activity activity) {
        // Both down and up are sent, since Activity handles back on the key's release.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the main looper for half a second. */
    static void settle() throws InterruptedException {
        // Polls wall-clock time through await, so pending main-looper work keeps running during
        // the half second.
        long end = System.currentTimeMillis() + 500;
        TestBackend.await(() -> System.currentTimeMillis() > end);
    }

    static Fragment shown(FozhuMainActivity main) {
        // The first fragment that is not hidden, which relies on tabs being switched by hiding the
        // others; null when every fragment is hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f;
        }
        return null;
    }

    /** Clicks the clickable view holding a TextView with this text. */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        View view = found.get(0);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }
}
