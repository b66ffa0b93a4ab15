/*
 * Splash activity that reports launch and push-open analytics and then forwards to the main
 * activity. Two flags gate the forward: splashDone, set at once for logged-in users or by the
 * initApp callback otherwise, and adLoaded, set by onSplashReady. Whichever of these runs last
 * calls finishSplash, which proceeds only once per instance (jumped) and only after splashDone. It
 * then clears the static notifyBean, starts the main screen and finishes. Resuming after a stop
 * forces the forward, and onNewIntent relaunches the splash when the instance is over a minute
 * old.
 */
package com.welnolia.qifufozhu.fozhu.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.CacheHelper;
import com.welnolia.qifufozhu.fozhu.common.Constant;
import com.welnolia.qifufozhu.fozhu.common.NotifyBean;
import com.welnolia.qifufozhu.fozhu.common.UmengUtils;
import com.welnolia.qifufozhu.fozhu.ui.activity.BaseActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import app.ui.binding.SplashBinding;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.util.Analytics;
import app.util.AppUtils;

import java.util.Date;
import java.util.Set;

import org.json.JSONObject;

public class FlashUI extends BaseActivity<SplashBinding> {

    /**
     * Taken from CacheHelper's startup prompt; while true, initViews neither starts initApp nor
     * calls onSplashReady.
     */
    public boolean firstIn = true;
    public final String tag = "FlashUI";
    /**
     * Milliseconds since the epoch, set in onCreate and compared in onNewIntent.
     */
    private long createTime = 0;
    private boolean splashDone = false;
    private boolean adLoaded = false;
    /**
     * Blocks a second forward when several paths reach finishSplash; initViews resets it to false.
     */
    public boolean jumped = false;
    public boolean requested = false;
    private int defaultCode = 999;

    /**
     * Static, so it outlives the activity. initViews fills it from the intent on each new launch
     * (and when it is null), so each launch reads its own intent; finishSplash resets it.
     */
    private static NotifyBean notifyBean;
    private boolean stopped;


    public void handleIntent(Intent intent) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    /**
     * The requested flag limits this to one request per instance; each outcome, including a body
     * that fails to parse, ends in onConfigFinished.
     */
    private void loadConfig() {
        if (requested) {
            return;
        }
        requested = true;
        AppApi.loadConfig(new StringCallback() {
            @Override
            public void onFailure(String error) {
                onConfigFinished();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    object.optInt("formal");
                    object.optInt("ad_switch");
                    onConfigFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                    onConfigFinished();
                }
            }
        });
    }

    public void onConfigFinished() {

    }

    /**
     * One code is reported when the launching intent carries the launcher category and another
     * otherwise, including when it has no categories.
     */
    public void reportLaunch() {
        Intent intent = getIntent();
        Set<String> categories = intent.getCategories();
        boolean isLauncher = false;
        if (categories!=null){
            for (String category : categories) {
                if (category.equals("android.intent.category.LAUNCHER")) {
                    isLauncher = true;
                    break;
                }
            }
        }
        if (isLauncher) {
            Analytics.reportSplash(201);
        } else {
            Analytics.reportSplash(202);
        }
    }


    @Override
    public SplashBinding createBinding() {


        return SplashBinding.inflate(getLayoutInflater());
    }

    /**
     * notifyBean must have been filled by initViews before this runs, because getOp is called on
     * it without a check.
     */
    public void finishSplash() {
        if (jumped || !splashDone) {
            return;
        }

        jumped = true;
        String op = notifyBean.getOp();
        // A switch on a null String throws NullPointerException, so null is mapped to an empty op
        // that matches no case.
        if (op == null) {
            op = "";
        }
        switch (op) {
            case "zodiac":
                //生肖推送点击打开时，友盟统计
                UmengUtils.onEvent("2059", "生肖推送打开数");
                break;
            case "good_bad":
                //黄历黄黑道推送点击打开时，友盟统计
                UmengUtils.onEvent("2054", "黄历黄黑道推送打开数");
                break;
            case "good_day":
                //黄历择吉日推送点击打开时，友盟统计
                UmengUtils.onEvent("2056", "黄历择吉日推送打开数");
                break;
            case "big_ad":
                //节日/电商推送点击打开时，友盟统计
                UmengUtils.onEvent("2062", "节日/电商推送打开数");
                break;
        }

        if (binding.splashContainer != null) {
            binding.splashContainer.removeAllViews();
        }
        // Cleared so that the next launch builds a fresh bean from its own intent.
        notifyBean = null;
        // Into the app: its main screen, brought to the front when it is open already.
        handleIntent(new Intent(this, com.welnolia.qifufozhu.fozhu.ui.activity.FozhuMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    public void startSplash() {
        AppApi.requestCategories(null);
        loadConfig();
    }

    /**
     * Either outcome completes the splash step, but it forwards only if onSplashReady already set
     * adLoaded; otherwise that later call forwards.
     */
    private StringCallback loadCallback = new StringCallback() {
        @Override
        public void onFailure(String error) {
            splashDone = true;
            if (adLoaded) {
                finishSplash();
            }
        }

        @Override
        public void onSuccess(String s) {
            splashDone = true;
            if (adLoaded) {
                finishSplash();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and only reads getIntent, which is already set by then.
        reportLaunch();
        super.onCreate(savedInstanceState);
        createTime = new Date().getTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        long time = new Date().getTime();
        // Restart the splash when this instance is older than one minute
        if (time - createTime > 60000) {
            // The new instance starts without the old intent's extras, and the zero transitions
            // suppress the switch animation.
            startActivity(new Intent(this, FlashUI.class));
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarLight(R.color.black);
        // Coming back after the screen was left skips any pending request and forwards directly.
        if (stopped) {
            splashDone = true;
            finishSplash();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The user channel is written only when none is stored yet.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString(Constant.USER_CHANNEL))) {
            SPUtils.getInstance().put(Constant.USER_CHANNEL, AppUtils.getUserChannel());
        }
        if (notifyBean == null || savedInstanceState == null) {
            notifyBean = new NotifyBean();
            Intent intent = getIntent();
            notifyBean.getDataFromIntent(intent);
        }
        jumped = false;
        if (notifyBean.isFromPushNews()) {
            UmengUtils.onEvent("2052", "从新闻推送进闪屏");
        }
        String notify_dot_click = getIntent().getStringExtra(Constant.INTENT_KEY_NOTIFY_DOT_CLICK);
        if (!StringUtils.isEmpty(notify_dot_click)) {
            UmengUtils.onEventAndDot(notify_dot_click, "");
        }
        firstIn = CacheHelper.INSTANCE.getStartupPrompt();
        if (!firstIn) {
            // Not logged in: onSplashReady sets adLoaded but finishSplash returns early because
            // splashDone is still false, and loadCallback forwards later. Logged in: splashDone is
            // set first, so onSplashReady forwards at once.
            if (AppUtils.isNotLoggedIn()) {
                AppApi.initApp(loadCallback);
            } else {
                splashDone = true;
            }
            onSplashReady();
        }
    }

    private void onSplashReady() {
        // No splash ad in this build: the ad step is done at once.
        adLoaded = true;
        finishSplash();
    }

    @Override
    public void preInit() {
        setTransparentStatusBar();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }


}
