/*
 * Lets the user bind a phone number to the account. Tapping the code button disables it and sends
 * an SMS code request; a successful request starts a 60-second countdown on that button.
 * Submitting sends the number and the code to the server. After a successful bind the profile is
 * reloaded, and the screen moves on to one of two activities chosen by the "type" extra. The timer
 * is created once and reused, and onDestroy cancels it.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.blankj.utilcode.util.ToastUtils;

import app.ui.binding.BindPhoneBinding;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.util.ThreadUtils;

public class FBindPhoneActivity extends BaseActivity<BindPhoneBinding> {

    /**
     * Created on the first successful code request and reused by later ones; cancelled in
     * onDestroy so no tick touches the views after the screen closes.
     */
    private CountDownTimer timer;

    @Override
    public BindPhoneBinding createBinding() {
        return BindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Read from the "type" intent extra, defaulting to 1; after binding, 1 opens FuzhuVipActivity
     * and any other value opens FMyWalletActivity.
     */
    private int type = 1;

    @Override
    public void initViews(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        binding.tt.ivBack.setOnClickListener(v -> onBackClick());
        binding.tt.tvTitle.setText("绑定手机号");


        // The button is disabled before the request so repeated taps don't send several codes; a
        // failed request or the end of the countdown re-enables it.
        binding.btnGet.setOnClickListener(v -> {
            binding.btnGet.setEnabled(false);
            requestSmsCode(binding.etPhone.getText().toString().trim());
        });
        binding.bind.setOnClickListener(v -> onSubmitClick());
    }

    @Override
    public void preInit() {
    }

    private void startCountdown() {
        if (timer == null) {
            // 60000 ms in total with a tick every 1000 ms, so the button counts down from about
            // 59s to 1s before it is reset.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ThreadUtils.runOnUiThread(() -> updateCodeButton(millisUntilFinished));

                }

                @Override
                public void onFinish() {
                    ThreadUtils.runOnUiThread(FBindPhoneActivity.this::resetCodeButton);

                    cancel();
                }
            };
        }
        // Calling start() on the existing timer restarts it from the full 60 seconds.
        timer.start();
    }

    private void updateCodeButton(long millisUntilFinished) {
        // Integer division drops the remainder, so 59400 ms left shows as "59s".
        binding.btnGet.setText(millisUntilFinished / 1000 + "s");
    }

    private void resetCodeButton() {

        binding.btnGet.setEnabled(true);
        binding.btnGet.setText("获取验证码");
    }


    private void onBackClick() {
        finish();
    }


    /**
     * Binds the trimmed number with the trimmed code (AppApi.bindMobile); onPhoneBound then reloads the profile.
     */
    private void onSubmitClick() {
        AppApi.bindMobile(binding.etPhone.getText().toString().trim(), binding.etCode.getText().toString().trim(), new StringCallback() {
            @Override
            public void onSuccess(String response) {
                onPhoneBound();
            }

            @Override
            public void onFailure(String errorMessage) {
                binding.btnGet.setEnabled(true);
            }
        });
    }


    /**
     * Runs only after the bind succeeds. Whether the profile reload succeeds or fails changes only
     * the toast: both branches open the same next screen and close this one.
     */
    private void onPhoneBound() {
        AppApi.getProfile(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort("绑定成功");
                if (type == 1) {
                    startActivity(new Intent(FBindPhoneActivity.this, FuzhuVipActivity.class));
                } else {
                    startActivity(new Intent(FBindPhoneActivity.this, FMyWalletActivity.class));
                }
                finish();
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtils.showShort("绑定失败");
                if (type == 1) {
                    startActivity(new Intent(FBindPhoneActivity.this, FuzhuVipActivity.class));
                } else {
                    startActivity(new Intent(FBindPhoneActivity.this, FMyWalletActivity.class));
                }
                finish();
            }
        });
    }

    /**
     * The number is sent as typed after trimming, with no format check here. The countdown starts
     * only when the server accepts the request; on failure the button is re-enabled at once.
     */
    private void requestSmsCode(String phoneNumber) {
        AppApi.sendCode(phoneNumber, new StringCallback() {
            @Override
            public void onSuccess(String response) {
                startCountdown();
            }

            @Override
            public void onFailure(String errorMessage) {
                binding.btnGet.setEnabled(true);
            }
        });
    }

}
