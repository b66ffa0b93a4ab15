/*
 * Each helper forwards exactly one call to the given view, window, activity or group and returns
 * its result unchanged. In the generic findViewById overloads the caller picks the view type by
 * assignment; a wrong type fails with ClassCastException where the result is assigned, not here.
 * Only setOnClickListener accepts a null view; every other helper throws NullPointerException on
 * null.
 */
package com.welnolia.qifufozhu.fozhu.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Static view helpers the screens, dialogs and adapters call instead of the view methods.
 */
public class Ui {

    public static <T extends View> T findViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    public static <T extends View> T findViewById(Window window, int id) {
        return window.findViewById(id);
    }

    public static <T extends View> T findViewById(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void setText(TextView view, int resId) {
        view.setText(resId);
    }

    public static String getText(TextView view) {
        return view.getText().toString();
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels, so 14 gives 14sp, not 14px.
     */
    public static void setTextSize(TextView view, int size) {
        view.setTextSize(size);
    }

    /** A missing view (null) is skipped. */
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * True only on an exact match: a GONE view checked against INVISIBLE gives false.
     */
    public static boolean checkVisibility(View view, int visibility) {
        return view.getVisibility() == visibility;
    }

    public static void addView(ViewGroup parent, View child) {
        parent.addView(child);
    }

    public static void addView(ViewGroup parent, View child, ViewGroup.LayoutParams params) {
        parent.addView(child, params);
    }

    public static void removeAllViews(ViewGroup parent) {
        parent.removeAllViews();
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * Returns 0 until the view has been laid out, e.g. when called straight from onCreate.
     */
    public static int getHeight(View view) {
        return view.getHeight();
    }

    /**
     * An absolute position, not an offset: scrollTo(view, 0, 0) returns to the top.
     */
    public static void scrollTo(NestedScrollView view, int x, int y) {
        view.scrollTo(x, y);
    }
}
