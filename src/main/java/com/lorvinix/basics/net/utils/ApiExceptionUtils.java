/*
 * Shows a short toast. IO failures get an "Error:" prefix, while other throwables show their bare
 * message, which may be null.
 */
package com.lorvinix.basics.net.utils;

import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

/**
 * Tells the user why a request failed.
 */
public class ApiExceptionUtils {
    public static void show(Throwable e) {
        ToastUtils.showShort(e instanceof IOException ? "Error:" + e.getMessage() : e.getMessage());
    }
}
