/*
 * Checks that starting the app from its manifest sets up global state. The Application must be
 * App, stored in App.instance and registered with Utils, and AriaManager must exist.
 * ApiConfig.baseUrl must equal AppConfig.API_URL on the loopback host. A SmartRefreshLayout built
 * in code, with no XML attributes, must get a MaterialHeader once attached, so that header comes
 * from app-wide setup.
 */
package com.welnolia.qifufozhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.arialyy.aria.core.AriaManager;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import app.util.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void applicationStartsFromTheManifest() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof App);
        assertSame(application, App.instance);
        assertSame(application, Utils.getApp());
        assertNotNull(AriaManager.getInstance());
        assertEquals(AppConfig.API_URL, ApiConfig.baseUrl);
        // The prefix check ties API calls to a server on the test host, which the other tests
        // start locally.
        assertTrue(ApiConfig.baseUrl.startsWith("http://127.0.0.1:"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(activity);
        activity.setContentView(refreshLayout);
        assertTrue(refreshLayout.getRefreshHeader() instanceof MaterialHeader);
    }
}
