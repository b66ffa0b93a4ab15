package com.lorvinix.basics.utils;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    /**
     * Gravity.CENTER with zero offsets and "dark" are applied to ToastUtils.m() again on every
     * call, before the message is shown.
     */
    public static void showLong(String msg){
        ToastUtils.m()
                .w(Gravity.CENTER, 0, 0)
                .z("dark");
        ToastUtils.R(msg);
    }

    public static void showShort(String msg){
        ToastUtils.m()
                .w(Gravity.CENTER, 0, 0)
                .z("dark");
        ToastUtils.V(msg);
    }

}
