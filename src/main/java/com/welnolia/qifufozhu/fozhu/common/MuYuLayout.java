/*
 * Counts taps on the fish image and shows the running total as a formatted merit string.
 * getLayoutId names layout_mu_yu for the base class. During construction, initView finds the two
 * views and wires the tap, and initData then shows the starting count of 0. Each tap goes to
 * knock, which raises count, redraws the text and replays a short shrink-and-grow.
 */
package com.welnolia.qifufozhu.fozhu.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnolia.qifufozhu.R;

/**
 * The wooden fish (木鱼) of the 佛珠 tab: each tap on the fish knocks it (a short press animation)
 * and adds one to the merit count shown below it.
 */
public class MuYuLayout extends BaseLinearLayout {
    // No field initialisers: BaseLinearLayout runs initView/initData inside its constructor.
    private ImageView fishView;
    private TextView countView;
    private int count;

    public MuYuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mu_yu;
    }

    @Override
    public void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        fishView = findViewById(R.id.ivMuYu);
        countView = findViewById(R.id.tvMuYuCount);
        fishView.setOnClickListener(v -> knock());
    }

    @Override
    public void initData() {
        showCount();
    }

    private void knock() {
        count++;
        showCount();
        // Cancel first, so a grow still running from the previous tap stops before the scale is
        // reset; each fast tap restarts from 0.85.
        fishView.animate().cancel();
        fishView.setScaleX(0.85f);
        fishView.setScaleY(0.85f);
        fishView.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
    }

    private void showCount() {
        countView.setText(getResources().getString(R.string.muyu_merit, count));
    }
}
