/*
 * Reads the op and the push-news flag out of an intent and hands them out through getters.
 */
package com.welnolia.qifufozhu.fozhu.common;

import android.content.Intent;

/**
 * What a notification tap passed to the splash: its op and whether it came from a pushed news item.
 */
public class NotifyBean {
    private String op;
    private boolean fromPushNews;

    /**
     * A missing op stays null and a missing flag reads false; until this runs, the getters return
     * null and false.
     */
    public void getDataFromIntent(Intent intent) {
        op = intent.getStringExtra(Constant.INTENT_KEY_OP);
        fromPushNews = intent.getBooleanExtra(Constant.INTENT_KEY_IS_FROM_PUSH_NEWS, false);
    }

    public String getOp() {
        return op;
    }

    public boolean isFromPushNews() {
        return fromPushNews;
    }
}
