/*
 * Sets up shared libraries once when the application process starts: a context holder, the utility
 * library, and the image viewer with a Glide-based loader and a Sketch view factory. After that,
 * all LogUtils output is switched off.
 */
package com.welnolia.qifufozhu;

import android.app.Application;

import com.lorvinix.basics.net.utils.ContextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.loader.glide.GlideImageLoader;
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.init(getApplicationContext());
        Utils.init(this);
        Mojito.initialize(GlideImageLoader.with(this), new SketchImageLoadFactory());
        LogUtils.getConfig()
                .setConsoleSwitch(false)
                .setLogHeadSwitch(false)
                .setLogSwitch(false);
    }
}
