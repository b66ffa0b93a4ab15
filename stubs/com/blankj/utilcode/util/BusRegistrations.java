package com.blankj.utilcode.util;

/**
 * Stand-in for what blankj's Gradle "bus" plugin generates into BusUtils.init() in a Gradle build
 * (Maven has no such plugin): one registration per @BusUtils.Bus method of the app, so that
 * BusUtils.register(obj) finds them and BusUtils.post reaches them. App.onCreate runs it once.
 */
public final class BusRegistrations {
    private BusRegistrations() {
    }

    public static void register() {
        BusUtils.registerBus4Test("appUpdateProgress", "com.welnolia.qifufozhu.fozhu.ui.activity.FAboutUsActivity",
                "updateProgressEvents", "int", "progress", false, "MAIN", 0);
        BusUtils.registerBus4Test("appUpdateProgress", "com.welnolia.qifufozhu.fozhu.ui.activity.FozhuMainActivity",
                "updateProgressEvents", "int", "percent", false, "MAIN", 0);
    }
}
