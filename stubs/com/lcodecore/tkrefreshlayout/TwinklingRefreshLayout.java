package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, served by no registry here):
 * wraps one scrolling child; pulling down past the trigger distance while the child is at its top
 * starts a refresh, pulling up while it is at its bottom starts a load-more. Each runs the
 * listener once until the matching finish call.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    /**
     * This stub has no header or footer view, so a pull shows no refresh or loading indicator,
     * unlike the real layout, which draws one.
     */
    private RefreshListenerAdapter listener;
    private boolean refreshing, loadingMore, floatRefresh, dragging;
    private float downY;
    private final int touchSlop;
    private final float triggerDistance;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** With float refresh the content stays in place while it is pulled. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    public void startRefresh() {
        if (refreshing || loadingMore) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (refreshing || loadingMore) return;
        loadingMore = true;
        if (listener != null) listener.onLoadMore(this);
    }

    /**
     * Only clears the flag in this stub, while the real layout also animates its header back out
     * of view.
     */
    public void finishRefreshing() {
        refreshing = false;
    }

    /**
     * Only clears the flag in this stub, while the real layout also animates its footer back out
     * of view.
     */
    public void finishLoadmore() {
        loadingMore = false;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (content != null && Math.abs(dy) > touchSlop) {
                    dragging = dy > 0 ? !content.canScrollVertically(-1) : !content.canScrollVertically(1);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null && !floatRefresh) content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy > triggerDistance) startRefresh();
                    else if (dy < -triggerDistance) startLoadMore();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
