package com.welnolia.qifufozhu;

import android.app.Application;

import com.lorvinix.basics.net.utils.ContextUtils;

import g.g.a.d.i0;
import g.g.a.d.j1;

import l.a.a.g.j.c_2;
import l.a.a.j.a.e_2;

import net.mikaelzero.mojito.Mojito;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Given the application context, so the stored reference is not tied to any single
        // activity.
        ContextUtils.init(getApplicationContext());
        j1.b(this);
        Mojito.f(c_2.a.a(this),new e_2());
        i0.y()
                .P(false)
                .O(false)
                .D(false);
    }
}
