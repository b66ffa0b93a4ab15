/*
 * Abstract base for the app's activities, typed by a view binding. onCreate runs a fixed sequence:
 * the subclass's preInit hook, framework creation, then createBinding, whose root becomes the
 * content view. It then records the simple class name in App.activity_name, styles the navigation
 * bar and calls initViews, so the public binding field is set from initViews onward. Most other
 * members pass straight through to the Ui helper or change status and navigation bar colours and
 * system UI flags, with a code path chosen by Build.VERSION.SDK_INT.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.App;
import com.welnolia.qifufozhu.fozhu.common.Ui;

import com.blankj.utilcode.util.BarUtils;
import app.util.StatusBarUtils;

/**
 * Activity 基类
 */
public abstract class BaseActivity<V extends ViewBinding> extends FragmentActivity {

    /**
     * Assigned in onCreate from createBinding before initViews runs, and null before that;
     * subclasses reach their views through it.
     */
    public V binding;
    private static final int DEFAULT_PADDING = 16;

    public static void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        Ui.setImageBitmap(imageView, bitmap);
    }

    /**
     * Static so it can act on any activity's window. It reads the decor view's current system UI
     * flags and changes one bit, keeping the others. On API 23 and up it sets or clears the light
     * status bar flag, so isLight true gives dark status icons. On API 21 and 22 it toggles the
     * light navigation bar flag instead. Below 21 the flags are written back unchanged.
     */
    public static void setLightStatusBar(boolean isLight, Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw its system bar backgrounds for bar colours and light-bar flags
            // to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        int sysUiVisibility = window.getDecorView().getSystemUiVisibility();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sysUiVisibility = isLight
                    ? sysUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : sysUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sysUiVisibility = isLight
                    ? sysUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : sysUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }

        window.getDecorView().setSystemUiVisibility(sysUiVisibility);
    }

    /**
     * Shared by applyStatusBarLight and applyStatusBarDark. On API 23 and up it resolves the
     * colour with the getColor overload that takes a theme (passed null) and sets light mode
     * through BarUtils before colouring. Below that it uses the single-argument getColor, colours
     * first and then calls setLightStatusBar.
     */
    private void applyStatusBar(int colorResId, boolean isLightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BarUtils.setStatusBarLightMode(this, isLightMode);
            applyStatusBarColor(this, getResources().getColor(colorResId, null));
        } else {
            applyStatusBarColor(this, getResources().getColor(colorResId));
            setLightStatusBar(isLightMode, this);
        }
    }

    /**
     * 设置状态栏背景颜色
     *
     * @param color    状态栏颜色值
     */
    private void applyStatusBarColor(Activity activity, int color) {
        // From API 21 the window paints the status bar colour itself; on older releases a plain
        // view with that background is added to the decor view instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(color);
        } else {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0);
            Ui.setBackgroundColor(statusBarView,color);
            Ui.addView(decorView, statusBarView,lp);
        }
    }

    /**
     * Runs once from onCreate for every subclass. It asks for dark status bar icons through
     * WindowCompat and turns off the system contrast scrim behind the navigation bar on API 29 and
     * up. It makes the navigation bar transparent on API 26 and up, or black on older releases.
     */
    private void setNavigationBarStyle() {
        Window window = getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else {
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    public void setImageResource(ImageView v, int resid) {
        Ui.setImageResource(v, resid);
    }

    /**
     * Follows the same path as applyStatusBarLight, using the platform white colour.
     */
    public void setStatusBarWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyStatusBarColor(this, getResources().getColor(android.R.color.white, null));
            BarUtils.setStatusBarLightMode(this, true);
        } else {
            applyStatusBarColor(this, getResources().getColor(android.R.color.white));
            setLightStatusBar(true, this);
        }
    }

    public void applyStatusBarLight(int colorResId) {
        applyStatusBar(colorResId, true);
    }

    public void setOnClick(View v, View.OnClickListener onClickListener) {
        Ui.setOnClickListener(v, onClickListener);
    }

    public void setTextRes(TextView tv, int resid) {
        Ui.setText(tv, resid);
    }

    public void setSpannableText(TextView tv, SpannableString text) {
        Ui.setText(tv, text);
    }

    public void setSpannedText(TextView tv, Spanned text) {
        Ui.setText(tv, text);
    }

    public void setText(TextView tv, String text) {
        Ui.setText(tv, text);
    }

    public void setTextSize(TextView tv, int size) {
        Ui.setTextSize(tv, size);
    }

    /**
     * On API 21 and up it clears translucency, enables bar background drawing, makes the status
     * bar transparent and lets the layout extend beneath it. On API 19 and 20 it falls back to the
     * translucent status flag. StatusBarUtils dark mode is applied last, after the system UI flags
     * are written.
     */
    public void setTransparentStatusBar() {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (sdkVersion >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // setSystemUiVisibility replaces the whole flag set, so any flags already on the decor
            // view, such as a light status bar bit, are dropped here.
            window.getDecorView().setSystemUiVisibility(option);
        } else if (sdkVersion >= 19) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtils.setStatusBarDarkMode(this, true);
    }

    /**
     * Uses the same window setup as setTransparentStatusBar, but calls StatusBarUtils with false
     * and before the system UI flags are replaced rather than after.
     */
    public void setTransparentStatusBarDark() {
        StatusBarUtils.setStatusBarDarkMode(this, false);
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (sdkVersion >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
        } else if (sdkVersion >= 19) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setViewVisibility(View v, int visibility) {
        Ui.setVisibility(v, visibility);
    }

    public void addChildView(ViewGroup v, View child) {
        Ui.addView(v, child);
    }

    public void addChildViewWithParams(ViewGroup v, View child, ViewGroup.LayoutParams lp) {
        Ui.addView(v, child, lp);
    }

    public boolean isViewVisible(View v, int visibility) {
        return Ui.checkVisibility(v, visibility);
    }

    /**
     * FLAG_ALT_FOCUSABLE_IM changes how the window interacts with the input method;
     * disableWindowFlag clears the same flag.
     */
    public void enableWindowFlag() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void disableWindowFlag() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * T is chosen by the caller's assignment, so the view found under parent must be of that type.
     */
    public final <T extends View> T findChildView(View parent, int id) {
        return Ui.findViewById(parent,id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // preInit runs before super.onCreate, so a subclass can act before the framework creates
        // the activity. initViews runs last, once binding and the content view exist.
        preInit();
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        App.activity_name = getClass().getSimpleName();
        setNavigationBarStyle();
        initViews(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hooks called from onCreate in this order: preInit, createBinding, initViews.
     */
    public abstract void preInit();

    public abstract V createBinding();

    public abstract void initViews(Bundle savedInstanceState);

    public int getViewHeight(View v) {
        return Ui.getHeight(v);
    }

    public String getTextValue(TextView tv) {
        return Ui.getText(tv);
    }

    public void removeAllChildViews(ViewGroup v) {
        Ui.removeAllViews(v);
    }

    public void scrollViewTo(NestedScrollView v, int x, int y){
        Ui.scrollTo(v, x, y);
    }

    public void setBackgroundColor(View v,int color){
        Ui.setBackgroundColor(v, color);
    }

    public void setBackgroundRes(View v,int resId){
        Ui.setBackgroundResource(v, resId);
    }

    public void applyStatusBarDark(int colorResId) {
        applyStatusBar(colorResId, false);
    }
}
