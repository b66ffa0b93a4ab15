package com.lorvinix.basics.utils;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    /**
     * Gravity.CENTER with zero offsets and "dark" are applied to ToastUtils.getDefaultMaker() again on every
     * call, before the message is shown.
     */
    public static void showLong(String msg){
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .setMode("dark");
        ToastUtils.showLong(msg);
    }

    public static void showShort(String msg){
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .setMode("dark");
        ToastUtils.showShort(msg);
    }

}
