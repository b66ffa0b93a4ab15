/*
 * Wraps MProgressDialog with one shared style. A lazily created instance builds an MDialogConfig
 * in its constructor and passes it to every show call. hideProgress closes whichever progress
 * dialog MProgressDialog is showing.
 */
package com.lorvinix.basics.utils;

import android.content.Context;
import android.graphics.Color;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;

public class DialogManager {

    public static DialogManager instance;
    private MDialogConfig mDialogConfig;

    /**
     * The instance is created on the first call. Both the field and the constructor are public,
     * and each instance builds its own config.
     */
    public static DialogManager getInstance() {
        if (instance == null) instance = new DialogManager();
        return instance;
    }

    public DialogManager() {
        initDialogConfig();
    }


    private void initDialogConfig() {
        mDialogConfig = new MDialogConfig.Builder()
                .setCornerRadius(18f)
                .setProgressSize(40)
                .setMinWidthAndHeight(80, 80)
                .setBackgroundViewColor(Color.parseColor("#d9000000"))
                .setProgressRimColor(Color.parseColor("#80FED106"))
                .setProgressColor(Color.parseColor("#FED106"))
                .setProgressRimWidth(12)
                .setProgressWidth(4f)
                .setTextSize(13f)
                .isCancelable(true)
                .build();
    }



    /**
     * Shows the spinner with empty text. The config makes it cancelable by the user.
     */
    public void showLoadingDialog(Context context) {
        if (mDialogConfig == null) return;
        MProgressDialog.showProgress(context, "", mDialogConfig);
    }

    public void showLoadingDialog(Context context, String msg) {
        if (mDialogConfig == null) return;
        MProgressDialog.showProgress(context, msg, mDialogConfig);
    }

    /**
     * The dismiss goes through a static library call, so it closes the dialog no matter which
     * DialogManager showed it.
     */
    public void hideProgress() {
        MProgressDialog.dismissProgress();
    }

}
