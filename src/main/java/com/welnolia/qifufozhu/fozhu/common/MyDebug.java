/*
 * Two unrelated static helpers. IsAppDebugBuild reads the debuggable flag through App.instance,
 * and TickReset stores a start time that TickPrint later subtracts.
 */
package com.welnolia.qifufozhu.fozhu.common;

import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.util.Log;

import com.welnolia.qifufozhu.App;

/**
 * Debug-build check and a simple elapsed-time log.
 */
public class MyDebug {
    private static long tick;

    public static boolean IsAppDebugBuild() {
        return (App.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void TickReset() {
        tick = SystemClock.elapsedRealtime();
    }

    /**
     * Call TickReset first; otherwise tick is 0 and the figure is the whole time since boot.
     */
    public static void TickPrint(String label) {
        Log.d("MyDebug", label + ": " + (SystemClock.elapsedRealtime() - tick) + " ms");
    }
}
