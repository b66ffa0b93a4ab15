/*
 * Settings screen with a logout row and an account-cancellation row. Both first check for a stored
 * user token and only show a toast when there is none. Logout asks for confirmation in a
 * CommonDialog and then calls the logout API. Cancellation goes through the DialogUtils
 * exit-account dialog, whose onPay callback calls closeAccount. Success from either call clears
 * the stored login info through AppUtils and closes the screen.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.welnolia.qifufozhu.R;

import app.ui.binding.ActivitySettingBinding;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.ui.popup.CommonDialog;
import app.util.AppUtils;
import app.util.DialogUtils;

public class FSettingActivity extends BaseActivity<ActivitySettingBinding> {
    @Override
    public ActivitySettingBinding createBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarLight(R.color.color_fed106);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.tt.tvTitle.setText(R.string.settings);
        binding.tt.ivBack.setOnClickListener(v -> onBackClick());
        binding.rlLoginOut.setOnClickListener(v -> onLogoutClick());
        binding.rlOutUser.setOnClickListener(v -> onCancelAccountClick());
    }

    @Override
    public void preInit() {
        setTransparentStatusBar();
    }

    private void onBackClick() {
        finish();
    }

    private void onLogoutClick() {
        // TextUtils.isEmpty treats a null token the same as an empty one, so either counts as not
        // logged in and no dialog opens.
        if (TextUtils.isEmpty(AppUtils.getUserToken())) {
            ToastUtils.showShort("您还未登录");
            return;
        }
        showExitDialog();
    }

    private void onCancelAccountClick() {
        if (TextUtils.isEmpty(AppUtils.getUserToken())) {
            ToastUtils.showShort("您还未登录");
            return;
        }
        // Only the dialog's onPay callback starts cancellation; onConfirm and onCancel do nothing
        // here.
        DialogUtils.showExitAccountDialog(this, new DialogUtils.ExitListener() {
            @Override
            public void onPay() {

                requestCloseAccount();
            }

            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void showExitDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage("确认退出账号吗");
        builder.setTitle("提示");
        // Confirming starts the logout request and dismisses the dialog at once, before the server
        // answers.
        builder.setPositiveButton(getResources().getString(R.string.confirm),
                (dialog, which) -> onExitConfirmed(dialog, which));
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        requestLogout();
        dialog.dismiss();
    }

    private void requestCloseAccount() {
        AppApi.closeAccount(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                // Login info is cleared only after the server confirms; a failed cancellation
                // shows nothing and keeps the user signed in.
                AppUtils.clearLoginInfo();
                ToastUtils.showShort("注销成功");
                finish();
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
    }

    private void requestLogout() {
        AppApi.logout(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                AppUtils.clearLoginInfo();
                ToastUtils.showShort("退出成功");
                finish();
            }

            @Override
            public void onFailure(String errorMessage) {
                // On failure the server's message is shown and the stored login stays in place.
                ToastUtils.showShort(errorMessage);
            }
        });
    }
}
