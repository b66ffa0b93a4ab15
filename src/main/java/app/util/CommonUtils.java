/*
 * Small helpers for density-based unit conversion, number parsing with fallbacks, color blending,
 * same-day checks and word stripping. Two static fields carry state across calls: a timestamp that
 * markTime and logElapsed use to log the time between steps, and the Android ID cached by
 * getAndroidId.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;

import com.welnolia.qifufozhu.App;

import java.util.Calendar;
import java.util.Date;

public class CommonUtils {
    private static long lastTickTime = 0L;
    private static String androidId = "";

    /**
     * Truncates toward zero, while pxToDp rounds by adding 0.5 before the cast. At density 2.75,
     * 10dp gives 27.5, which becomes 27px; pxToDp(27) gives 9.82 + 0.5, which becomes 10.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * App.instance.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(float px) {
        final float scale = App.instance.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static float parseFloat(String str) {
        return parseFloatOr(str, 0);
    }

    /**
     * Any exception, such as one from null or malformed text, yields the fallback instead of
     * propagating. The int fallback widens to float.
     */
    public static float parseFloatOr(String str, int or) {
        try {
            return Float.parseFloat(str);
        } catch (Exception ex) {
            return or;
        }
    }

    public static int parseInt(String str) {
        return parseIntOr(str, 0);
    }

    public static int parseIntOr(String str, int or) {
        try {
            return Integer.parseInt(str);
        } catch (Exception ex) {
            return or;
        }
    }

    public static long parseLongOr(String str, long or) {
        try {
            return Long.parseLong(str);
        } catch (Exception ex) {
            return or;
        }
    }

    /**
     * Logs the milliseconds since the last markTime or logElapsed call, then moves the mark, so
     * consecutive calls log per-step durations. Before any mark, lastTickTime is 0, so the
     * difference is measured from the epoch.
     */
    public static void logElapsed(String tag, String task) {
        long nowTime = new Date().getTime();
        Log.d(tag, task + ":" + (nowTime - lastTickTime));
        lastTickTime = nowTime;
    }

    public static void markTime() {
        lastTickTime = new Date().getTime();
    }

    public static String getAndroidId(Context context) {
        // Looked up once and cached for the process; an empty or missing result is looked up
        // again on the next call.
        if (androidId == null || androidId.isEmpty()) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId;
    }

    /**
     * Equal when the difference is below 0.00001, which absorbs float rounding when comparing
     * against a whole number.
     */
    public static boolean floatEquals(float f, int other) {
        return Math.abs(f - other) < 0.00001f;
    }

    /**
     * Interpolates each RGB channel linearly: ratio 0 gives color1 and ratio 1 gives color2. Alpha
     * is not carried over, so the result is opaque. Red (255,0,0) to blue (0,0,255) at 0.5 gives
     * 127.5 in both red and blue, which rounds to (128,0,128).
     */
    public static int blendColor(int color1, int color2, float ratio) {
        int r = Math.round(Color.red(color1) + (Color.red(color2) - Color.red(color1)) * ratio);
        int g = Math.round(Color.green(color1) + (Color.green(color2) - Color.green(color1)) * ratio);
        int b = Math.round(Color.blue(color1) + (Color.blue(color2) - Color.blue(color1)) * ratio);
        return Color.rgb(r, g, b);
    }

    public static boolean isSameDay(Long time) {
        Calendar c = Calendar.getInstance();
        Calendar cc = Calendar.getInstance();
        // Compares year and day of year in the default time zone, so two times count as the same
        // day by local calendar date. A null time throws on unboxing.
        c.setTime(new Date(time));
        cc.setTime(new Date());
        return c.get(Calendar.YEAR) == cc.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == cc.get(Calendar.DAY_OF_YEAR);
    }

    public static String removeAll(String str, String[] shortWords) {
        // A null string is returned unchanged. Trimming happens only when the word array is
        // non-null and non-empty. Every occurrence of each word is removed in array order.
        if (str != null && shortWords != null && shortWords.length > 0) {
            str = str.trim();
            for (String w : shortWords) {
                if (str.contains(w)) str = str.replace(w, "");
            }
        }
        return str;
    }
}
