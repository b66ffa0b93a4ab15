/*
 * Moves Runnables onto the main looper. runOnMainThread runs the work inline when it is already on
 * that thread, post always queues it, and runOnUiThread is just another name for runOnMainThread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class ThreadUtils {
    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /** Always posts, so the work runs after the caller returns. */
    public static void post(Runnable runnable) {
        // A new Handler per call is enough, because every one of them feeds the same main-looper
        // queue, so posts still run in the order they were made.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
