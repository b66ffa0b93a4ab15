/*
 * getContext returns null until init has run, and each later init replaces the stored value.
 */
package com.lorvinix.basics.net.utils;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own.
 */
public class ContextUtils {
    private static Context context;

    public static void init(Context context) {
        ContextUtils.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
