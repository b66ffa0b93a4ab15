package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (XPopup is served by no registry here): a full-window view
 * added over the activity's decor view by show() and removed by dismiss(). It dims what lies
 * below with the shadow colour and takes the subclass's layout from getImplLayoutId().
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private boolean created;
    private Runnable afterDismiss;
    private Window shownOn;
    private int previousNavigationBarColor;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getContentGravity() {
        return android.view.Gravity.CENTER;
    }

    /** Runs once, on the first show, after the layout has been inflated. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Inflates the layout of getImplLayoutId() into this view unless that is done already. */
    protected void addInnerContent() {
        if (implView != null) return;
        implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams lp = (LayoutParams) implView.getLayoutParams();
        lp.gravity = getContentGravity();
        addView(implView, lp);
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        Activity activity = activityOf(getContext());
        shownOn = activity.getWindow();
        addInnerContent();
        setBackgroundColor(popupInfo.shadowBgColor);
        ((ViewGroup) shownOn.getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
        }
        if (popupInfo.navigationBarColor != 0) {
            previousNavigationBarColor = shownOn.getNavigationBarColor();
            shownOn.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        requestFocus();
        EditText editText = popupInfo.autoFocusEditText ? firstEditText(this) : null;
        if (editText != null) {
            editText.requestFocus();
            if (popupInfo.autoOpenSoftInput) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        setAlpha(0f);
        // Every popup fades in on alpha alone here, whatever its type, while XPopup animates by
        // popup type, for example scaling a centre popup and sliding a bottom popup up from the
        // screen edge.
        animate().alpha(1f).setDuration(popupInfo.animationDuration).start();
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        animate().cancel();
        // The view is removed at once with no closing animation, so onDismiss and the code given
        // to dismissWith run right away, where XPopup runs them only after its dismiss animation
        // ends.
        parent.removeView(this);
        if (popupInfo.navigationBarColor != 0) shownOn.setNavigationBarColor(previousNavigationBarColor);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            implView = null;
            created = false;
        }
        Runnable runnable = afterDismiss;
        afterDismiss = null;
        if (runnable != null) runnable.run();
    }

    /** Dismisses the popup, then runs the given code. */
    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) {
            Rect rect = new Rect();
            if (implView != null) implView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        // Whatever lies below the popup gets no touches while it shows.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an activity context");
    }
}
