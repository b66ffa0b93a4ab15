/*
 * Gives Robolectric tests one shared backend server per sandbox and the helpers that wait on the
 * app: await polls the main looper until a condition holds, offline runs a step with the server
 * unreachable, and inWindow checks that a laid-out view can be seen. start must run at the top of
 * each test, before any screen or API call, because it sets the server URLs and clears the state
 * those read.
 */
package com.welnolia.qifufozhu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;

import app.config.AppConfig;
import app.util.ApiConfig;
import backend.BackendServer;

/**
 * Starts the backend stand-in once per test sandbox on a free loopback port, points the app's
 * server setting at it and gives each test fresh server state, a device id, empty preferences
 * (blankj's SPUtils keeps its SharedPreferences across the tests of a sandbox) and free storage
 * (Robolectric's StatFs reports none, and the download libraries check it).
 */
public class TestBackend {
    /**
     * Static so it survives across the tests of one sandbox; the first start binds it, later ones
     * only reset it.
     */
    private static BackendServer server;

    public static BackendServer start() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, which baseUrl then reports.
            server = BackendServer.start(0);
        } else {
            server.reset();
        }
        // Both API URLs are the server URL plus ?s=, set on every start since an earlier test may
        // have pointed ApiConfig.baseUrl elsewhere.
        AppConfig.SERVER = server.baseUrl();
        AppConfig.API_URL = AppConfig.SERVICE_URL = AppConfig.SERVER + "?s=";
        ApiConfig.initBaseUrl();
        SPUtils.getInstance().clear(true);
        Settings.Secure.putString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ShadowStatFs.registerStats("/", 1 << 16, 1 << 16, 1 << 16);
        return server;
    }

    /** Once its window is laid out, the view has a size and lies inside it, where a user can see and reach it. */
    public static boolean inWindow(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        android.view.View root = view.getRootView();
        // For example, a 100×40 view at (10, 1800) in a 1080×1920 root fails, since 1800 + 40
        // exceeds 1920.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    /** Runs the step with the app's server setting at a closed loopback port, so that its requests fail, then points it back. */
    public static void offline(Runnable step) throws Exception {
        String api = ApiConfig.baseUrl;
        // Opening a socket on port 0 gets a free port, and closing it right away leaves a port
        // nothing listens on.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            ApiConfig.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/?s=";
        }
        step.run();
        // The wait runs before the setting goes back, so requests the step sent still meet the
        // closed port.
        AppStart.settle();
        ApiConfig.baseUrl = api;
    }

    /** Runs the main looper until done says so (at most 10 s). */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // About 10 s as 1000 rounds of 10 ms; on time-out it returns without failing, so callers
        // assert the condition again afterwards.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
