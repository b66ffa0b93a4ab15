/*
 * Neither method keeps state, so repeated or reordered calls add only another log line.
 */
package com.welnolia.qifufozhu.fozhu.common;

import app.util.MessageUtils;

/**
 * Wrapper of the analytics SDK, which this build does not include: the calls are only logged.
 */
public class UMUtils {
    public static void preInit() {
        MessageUtils.logTaggedMessage("UMUtils", "preInit");
    }

    public static void init() {
        MessageUtils.logTaggedMessage("UMUtils", "init");
    }
}
