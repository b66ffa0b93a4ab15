package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wuhenzhizao.titlebar.R;

/**
 * Stand-in for CommonTitleBar (com.wuhenzhizao.titlebar, served by no registry here): a back button
 * on the left and a centre text (attributes centerText, centerTextColor, titleBarColor); a tap on
 * the back button reaches the listener as ACTION_LEFT_BUTTON.
 */
public class CommonTitleBar extends RelativeLayout {
    public static final int ACTION_LEFT_BUTTON = 2;

    private final TextView centerTextView;
    private OnTitleBarListener listener;

    public interface OnTitleBarListener {
        void onClicked(android.view.View v, int action, String extra);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        setBackgroundColor(a.getColor(R.styleable.CommonTitleBar_titleBarColor, Color.WHITE));
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));

        // The left side is always this fixed text back button, and only centerText,
        // centerTextColor and titleBarColor are read from the layout, while the library builds its
        // left and right parts from further attributes such as leftType.
        TextView leftButton = new TextView(context);
        leftButton.setText("返回");
        leftButton.setTextColor(Color.DKGRAY);
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        leftButton.setOnClickListener(v -> {
            if (listener != null) listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (48 * density));
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftButton, leftParams);

        centerTextView = new TextView(context);
        centerTextView.setText(a.getString(R.styleable.CommonTitleBar_centerText));
        centerTextView.setTextColor(a.getColor(R.styleable.CommonTitleBar_centerTextColor, Color.BLACK));
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTextView.setSingleLine(true);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);
        a.recycle();
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
