package com.maning.mndialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.mndialoglibrary.config.MDialogConfig;

/**
 * Stand-in for MNProgressDialog (com.maning.mndialoglibrary, served by no registry here): one
 * progress dialog at a time, a spinning ring on a rounded box with an optional message.
 */
public class MProgressDialog {
    private static Dialog dialog;

    public static void showProgress(Context context, String msg, MDialogConfig config) {
        dismissProgress();
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth((int) (config.minWidth * density));
        box.setMinimumHeight((int) (config.minHeight * density));
        int padding = (int) (12 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(config.backgroundViewColor);
        background.setCornerRadius(config.cornerRadius * density);
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(config.progressColor));
        // The ring is drawn from progressRimColor and progressRimWidth alone, and
        // config.progressWidth is never read here, while MNProgressDialog uses that value as the
        // width of its spinning bar.
        GradientDrawable rim = new GradientDrawable();
        rim.setShape(GradientDrawable.OVAL);
        rim.setStroke(config.progressRimWidth, config.progressRimColor);
        progressBar.setBackground(rim);
        int size = (int) (config.progressSize * density);
        box.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        if (!TextUtils.isEmpty(msg)) {
            TextView text = new TextView(context);
            text.setText(msg);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
            text.setPadding(0, padding / 2, 0, 0);
            box.addView(text);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(config.cancelable);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
