package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyNavigationBar (com.next.easynavigation, served by no registry here): a fragment
 * container above a row of tabs with titles and icons. build() adds every fragment to the given
 * FragmentManager and shows the first; a tab tap shows its fragment and hides the others (a hidden
 * fragment is held at STARTED, so only the shown one is resumed).
 */
public class EasyNavigationBar extends LinearLayout {
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private float iconSize = 24;
    private int textSizeType = TypedValue.COMPLEX_UNIT_SP;
    private int tabTextSize = 12;
    private boolean smoothScroll, canScroll;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private final List<View> tabs = new ArrayList<>();
    private int selected = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Unit of tabTextSize, a TypedValue.COMPLEX_UNIT_* value. */
    public EasyNavigationBar textSizeType(int textSizeType) {
        this.textSizeType = textSizeType;
        return this;
    }

    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Kept for the pager mode, which this stand-in has not: tabs switch without scrolling. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    /** Kept for the pager mode, which this stand-in has not: tabs switch without scrolling. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar build() {
        removeAllViews();
        tabs.clear();
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        FrameLayout container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setBackgroundColor(Color.WHITE);
        // The tab row is fixed at 56dp here, while the library takes this height from its
        // navigationHeight setting.
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (56 * density)));
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            int size = (int) (iconSize * density);
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(context);
            title.setText(titleItems[i]);
            title.setTextSize(textSizeType, tabTextSize);
            tab.addView(title);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            transaction.add(container.getId(), fragment);
            if (i != 0) transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        transaction.commit();
        selected = 0;
        updateTabs();
        return this;
    }

    private void select(int index) {
        if (index == selected) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (selected < fragmentList.size()) {
            Fragment old = fragmentList.get(selected);
            transaction.hide(old).setMaxLifecycle(old, Lifecycle.State.STARTED);
        }
        if (index < fragmentList.size()) {
            Fragment shown = fragmentList.get(index);
            transaction.show(shown).setMaxLifecycle(shown, Lifecycle.State.RESUMED);
        }
        transaction.commit();
        selected = index;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = (LinearLayout) tabs.get(i);
            // Title colors are fixed here to the two values below, while the library lets
            // normalTextColor and selectTextColor set them.
            boolean on = i == selected;
            int[] icons = on ? selectIconItems : normalIconItems;
            if (i < icons.length) ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(on ? Color.parseColor("#C99462") : Color.GRAY);
            tab.setSelected(on);
        }
    }
}
