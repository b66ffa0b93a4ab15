/*
 * Shows the user's avatar, name and coin balance from the stored profile, loads recharge products
 * and payment channels from the server, and starts a WeChat or Alipay payment for the chosen
 * product. The chosen product and channel are kept in productId and selectedPayType, and
 * submitRecharge sends both to create an order. The order response goes either to the WeChat SDK
 * or to the Alipay SDK on a background thread, whose result comes back through payHandler. A
 * successful Alipay result, or any "wechat_pay" event on LiveEventBus, reloads the profile and
 * redraws the balance. onDestroy removes the event observer and the broadcast receiver that
 * initViews registers.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.welnolia.qifufozhu.App;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.PayResult;
import com.welnolia.qifufozhu.fozhu.common.WallertBean;
import com.welnolia.qifufozhu.fozhu.common.WalletEntity;
import com.welnolia.qifufozhu.fozhu.net.PersonInfo;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ui.binding.WalletActivityBinding;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.course.adapter.WalletAdapter;
import app.util.ApiResult;
import app.util.AppUtils;
import app.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FMyWalletActivity extends BaseActivity<WalletActivityBinding> {

    public static final int REQUEST_CODE_PAY = 0xCA;
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int DEFAULT_PAY_TYPE = 1;
    private WalletAdapter adapter;
    /**
     * Backs the product grid and is the same list given to the adapter; applyWalletEntity appends
     * the server's charge rules to it.
     */
    private List<WallertBean> chargeRules = new ArrayList<>();
    /**
     * Channel type code sent with each order; starts as "1" and is then set by onPayTypeChanged to
     * wechatType or alipayType, whichever radio button is checked.
     */
    private String selectedPayType = "1";
    /**
     * These defaults are replaced by the type strings the server returns for each channel in
     * applyWalletEntity.
     */
    private String wechatType = "2";
    private String alipayType = "1";
    /**
     * Empty until the charge rules load or a product is tapped, and sent unchanged to
     * createThirdOrder.
     */
    private String productId = "";
    private IWXAPI wxApi;
    /**
     * Kept in a field so that onDestroy can unregister the same instance.
     */
    private BroadcastReceiver wechatRefreshReceiver;


    @Override
    public WalletActivityBinding createBinding() {
        return WalletActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveEventBus.get("wechat_pay", ApiResult.class).removeObserver(payObserver);
        unregisterReceiver(wechatRefreshReceiver);

    }

    /**
     * Any non-null event reloads the profile; null events are dropped by loadBalance(ApiResult).
     */
    public Observer<ApiResult> payObserver = message -> {
        // 拿到数据之后，进行相关操作
        loadBalance(message);
    };

    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarLight(R.color.color_fed106);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Draws the stored profile right away, before any reload from the network.
        showUserInfo();
        // Must run before any WeChat payment, because startWechatPay sends its request through
        // wxApi.
        registerWechat();

        binding.tt.btnBack.setOnClickListener(v -> onBackClick());
        binding.tt.tvTitle.setText("我的钱包");
        binding.tt.btnRestore.setVisibility(View.GONE);
        adapter = new WalletAdapter(this, chargeRules);
        binding.rvList.setNestedScrollingEnabled(false);
        // Three products per row.
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvList.setAdapter(adapter);
        loadWallet();

        adapter.setOnWalletClickListener(wallertBean -> onProductSelected(wallertBean));
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> onPayTypeChanged(group, checkedId));
        binding.btnBuy.setOnClickListener(v -> onPayClick());

        // Observing with this activity as owner ties event delivery to its lifecycle.
        LiveEventBus.get("wechat_pay", ApiResult.class).observe(this, payObserver);

        binding.btnGoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FMyWalletActivity.this, FPayRecordAcitvity.class));
            }
        });

    }

    @Override
    public void preInit() {
        setTransparentStatusBar();
    }

    private void onBackClick() {
        finish();
    }

    private void onProductSelected(WallertBean wallertBean) {
        productId = wallertBean.getProduct_id();
    }

    private void onPayTypeChanged(RadioGroup radioGroup, int type) {
        // A checked id other than the two channel buttons leaves selectedPayType as it was.
        if (type == R.id.rb_wechat) {
            selectedPayType = wechatType;
        } else if (type == R.id.rb_alipay) {
            selectedPayType = alipayType;
        }
        MessageUtils.logMessage(type + " currentType is " + selectedPayType);
    }

    private void onPayClick() {
        submitRecharge();
    }

    private void loadBalance(ApiResult message) {

        if (message != null) {
            loadBalance();
        }
    }

    /**
     * On success showUserInfo redraws from AppUtils.getPersonInfo; a failure is ignored and the
     * old balance stays on screen.
     */
    private void loadBalance() {
        AppApi.getProfile(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                showUserInfo();
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    private void registerWechat() {
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);
        // Calls registerApp again each time WeChat sends its ACTION_REFRESH_WXAPP broadcast.
        registerReceiver(wechatRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将应用注册到微信
                wxApi.registerApp(WECHAT_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void showUserInfo() {
        PersonInfo userInfo = AppUtils.getPersonInfo();
        Glide.with(App.instance).asBitmap().load(userInfo.getAvatar()).
                skipMemoryCache(true).error(R.mipmap.icon_avatar).into(binding.ivAvatar);
        // Shows the mobile number when one is bound, otherwise the nickname.
        if (TextUtils.isEmpty(userInfo.getMobile())) {
            binding.tvName.setText(userInfo.getNickname());
        } else {
            binding.tvName.setText(userInfo.getMobile());
        }
        binding.tvAmount.setText(userInfo.getAccount().getCoin() + "");
    }


    private void loadWallet() {
        AppApi.initPoints(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                // When parsing yields null, no products or channels are shown.
                WalletEntity walletEntity = MyGson.fromJson(response, WalletEntity.class);
                if (walletEntity != null) {
                    applyWalletEntity(walletEntity);
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    private void applyWalletEntity(WalletEntity walletEntity) {
        // 绑定钱包信息到界面控件等操作
        if (!CollectionUtils.isEmpty(walletEntity.getChargeRules())) {
            chargeRules.addAll(walletEntity.getChargeRules());
            adapter.setData(chargeRules);
            // The first rule becomes the default product, so tapping pay without choosing a
            // product buys that one.
            productId = chargeRules.get(0).getProduct_id();
        }
        if (!CollectionUtils.isEmpty(walletEntity.getChargeType())) {
            // Each channel whose name contains the WeChat or Alipay label shows its radio button
            // and stores its type code. When both labels appear, the one listed later ends up
            // checked.
            for (int i = 0; i < walletEntity.getChargeType().size(); i++) {
                if (walletEntity.getChargeType().get(i).getName().contains("微信")) {
                    binding.rbWechat.setVisibility(View.VISIBLE);
                    wechatType = walletEntity.getChargeType().get(i).getType();
                    binding.rg.check(R.id.rb_wechat);
                } else if (walletEntity.getChargeType().get(i).getName().contains("支付宝")) {
                    binding.rbAlipay.setVisibility(View.VISIBLE);
                    alipayType = walletEntity.getChargeType().get(i).getType();
                    // Checking a radio button goes through onPayTypeChanged, which sets
                    // selectedPayType to that channel's type.
                    binding.rg.check(R.id.rb_alipay);
                }
            }
        }

    }

    private void submitRecharge() {
        // Sends productId and selectedPayType as they are at the moment of the tap.
        AppApi.createThirdOrder(productId, selectedPayType, new StringCallback() {
            @Override
            public void onSuccess(String response) {
                MessageUtils.logTaggedMessage("dev", "success: " + response);
                // Any type other than wechatType takes the Alipay route.
                if (selectedPayType.equals(wechatType)) {
                    startWechatPay(response);
                } else {
                    startAlipayPay(response);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
    }

    private void startWechatPay(String response) {

        try {
            // The "response" field holds the WeChat payment parameters as a JSON string. Gson
            // reads it into a Map, and each value is cast to String for PayReq.
            JSONObject result = new JSONObject(response);
            String stringResult = result.optString("response");
            Gson gson = new Gson();
            Map map = gson.fromJson(stringResult, Map.class);
            PayReq request = new PayReq();
            request.appId = (String) map.get("appid");
            request.partnerId = (String) map.get("partnerid");
            request.prepayId = (String) map.get("prepayid");
            request.packageValue = (String) map.get("package");
            request.nonceStr = (String) map.get("noncestr");
            request.timeStamp = (String) map.get("timestamp");
            request.sign = (String) map.get("sign");
            wxApi.sendReq(request);
        } catch (JSONException e) {
            // Malformed JSON is rethrown as an unchecked exception from inside the success
            // callback.
            throw new RuntimeException(e);
        }
    }
    /**
     * Uses the looper of the thread that constructs the activity, so the Alipay result is handled
     * there and not on the payment thread.
     */
    public Handler payHandler = new Handler(Looper.myLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            // what 1 is the Alipay result posted by runAlipaySdk; any other code is ignored.
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // After a successful payment the balance is reloaded from the server.
                        loadBalance();
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
            }
        }
    };

    private void startAlipayPay(String data) {
        try {
            JSONObject result = new JSONObject(data);
            String response = result.optString("response");
            // Here "response" is parsed as a JSON object, and its "str" field is the order string
            // handed to the Alipay SDK.
            JSONObject responseObj = new JSONObject(response);
            String handleZfb = responseObj.optString("str");
            MessageUtils.logTaggedMessage("dev", "handleZfb:===" + handleZfb);
            // payV2 returns its result only after payment ends, so it runs on a new thread to keep
            // that wait off the UI thread.
            Runnable payRunnable = () -> runAlipaySdk(handleZfb);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void runAlipaySdk(String payInfo) {
        PayTask alipay = new PayTask(FMyWalletActivity.this);
        // The result map is posted to payHandler with what 1 so it is handled on the handler's
        // thread.
        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }
}
