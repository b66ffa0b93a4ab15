/*
 * Four static methods, each building one log line from its own name and its arguments; no state is
 * kept between calls.
 */
package com.welnolia.qifufozhu.fozhu.common;

import app.util.MessageUtils;

/**
 * Wrapper of the analytics SDK's events and page views, which this build does not include: the
 * calls are only logged.
 */
public class UmengUtils {
    public static void onEvent(String id, String label) {
        // String concatenation turns a null id or label into the text null, so null arguments are
        // logged rather than thrown.
        MessageUtils.logTaggedMessage("UmengUtils", "onEvent " + id + " " + label);
    }

    /**
     * Logs the same fields as onEvent; only the leading word tells the two lines apart.
     */
    public static void onEventAndDot(String id, String label) {
        MessageUtils.logTaggedMessage("UmengUtils", "onEventAndDot " + id + " " + label);
    }

    public static void onPageStart(String page) {
        MessageUtils.logTaggedMessage("UmengUtils", "onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        MessageUtils.logTaggedMessage("UmengUtils", "onPageEnd " + page);
    }
}
