/*
 * Runs the whole app under Robolectric as a launcher would. It starts a BackendServer on the port
 * of AppConfig.SERVER and opens the manifest's launcher activity. Then it keeps opening the
 * activity that each screen starts, saving a PNG of every window into target/screens. Native
 * graphics mode and the fixed 360x640dp xhdpi qualifier give rendered pixels at one size. The
 * backend is stopped in a finally block, so it stops even when a screen throws.
 */
package com.welnolia.qifufozhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import app.config.AppConfig;
import backend.BackendServer;

/**
 * The start (tools/start.sh): Robolectric is the host. Starts the backend stand-in at the app's
 * server setting (AppConfig.SERVER), launches the manifest's launcher activity, follows each screen
 * it opens and saves a screenshot of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Started " + application.getClass().getName());
        // The host stands in for the device: it gets a device id, and the backend runs on it.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-host");
        // Only the port of the configured URL is used; a setting ending in :8017 starts the server
        // on 8017, and a setting with no port makes getPort return -1.
        BackendServer backend = BackendServer.start(URI.create(AppConfig.SERVER).getPort());
        System.out.println("Backend stand-in at " + backend.baseUrl());
        try {
            launch(application);
        } finally {
            backend.stop();
        }
    }

    private static void launch(Application application) throws Exception {
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // The loop ends when a screen starts nothing or after 10 screens, so two screens that keep
        // starting each other cannot run forever.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // asSubclass fails at once with ClassCastException if the started component is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Screens load data on background threads, so the screenshot is taken only after
            // settle() has let their results reach the views.
            settle();
            File file = new File(screens, screen + "-" + type.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), file);
            System.out.println("Screen " + screen + ": " + type.getName() + " -> " + file);
            // Each call takes the oldest queued start, so only the first activity a screen starts
            // is followed; any others stay queued.
            intent = shadowOf(application).getNextStartedActivity();
        }
    }

    /** Lets the main thread run what the screen's background work posts to it. */
    static void settle() throws InterruptedException {
        // Real background threads work on wall-clock time while the main looper does not, so the
        // method alternates an idle with a real 100 ms sleep 30 times, about 3 s. The closing idle
        // runs whatever they posted during the last sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void save(View view, File file) throws Exception {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
