package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for DslTabLayout (com.angcyo.tablayout, served by no registry here): the app uses it
 * only as a layout's root view, so it lays its tabs out in a row.
 */
public class DslTabLayout extends LinearLayout {
    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a horizontal row in this stub, with no tab indicator or selected-tab handling,
        // unlike the real DslTabLayout.
        setOrientation(HORIZONTAL);
    }
}
