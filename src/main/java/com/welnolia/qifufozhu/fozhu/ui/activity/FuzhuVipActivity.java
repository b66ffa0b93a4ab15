/*
 * Shows the user's profile and the VIP plans, lets the user pick a plan and a payment channel,
 * creates an order on the server and passes it to the WeChat or Alipay SDK. loadVipInfo fills the
 * plan grid and the channel buttons through initUi. Taps update productId, productName and
 * selectedPayType, which requestPayOrder reads when the buy button is pressed. An Alipay result
 * comes back through payHandler, a WeChat result through the wechat_pay bus event, and both lead
 * to refreshVipStatus. The bus observer and the broadcast receiver set up in initViews are
 * released in onDestroy.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welnolia.qifufozhu.App;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.PayResult;
import com.welnolia.qifufozhu.fozhu.common.UmengUtils;
import com.welnolia.qifufozhu.fozhu.common.VipBean;
import com.welnolia.qifufozhu.fozhu.common.VipEntity;
import com.welnolia.qifufozhu.fozhu.net.PersonInfo;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.CollectionUtils;
import app.ui.binding.ActivityVipBinding;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.util.ApiResult;
import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.MessageUtils;
import app.course.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通VIP
 */
public class FuzhuVipActivity extends BaseActivity<ActivityVipBinding> {

    /**
     * Message code that payWithAlipay sets and payHandler switches on to recognise an Alipay
     * result.
     */
    private static final int MSG_PAY_RESULT = 1;
    private List<VipBean> vipList = new ArrayList<>();
    private VipAdapter vipAdapter;
    /**
     * Channel code sent with the order. It starts as "1", and the two channel codes start as "1"
     * and "2" until initUi replaces them with the server's charge types.
     */
    private String selectedPayType = "1";
    private String alipayType = "1";
    private String wechatType = "2";
    /**
     * The chosen plan is empty until initUi defaults to the first plan or the user taps one;
     * productName also fills the success dialog text.
     */
    private String productId = "";
    private String productName = "";
    /**
     * Created and registered in initWxApi, then used by startWechatPay to send the payment
     * request.
     */
    private IWXAPI wxApi;
    /**
     * Held so that onDestroy can unregister the receiver that initWxApi creates.
     */
    private BroadcastReceiver wechatRefreshReceiver;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final int REQUEST_CODE = 202;

    @Override
    public ActivityVipBinding createBinding() {
        return ActivityVipBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both releases pair with registrations made in initViews; the receiver is registered only
        // there, through initWxApi.
        LiveEventBus.get("wechat_pay", ApiResult.class).removeObserver(wechatPayObserver);
        unregisterReceiver(wechatRefreshReceiver);
    }

    @Override
    public void preInit() {
        setTransparentStatusBar();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Draws the header from the stored profile straight away; false keeps the success dialog
        // closed on entry.
        showUserInfo(false);
        initWxApi();
        binding.btnBack.setOnClickListener(v -> onBackClick(v));

        vipAdapter = new VipAdapter(this, vipList);
        // Plans are laid out three per row.
        binding.rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvContent.setAdapter(vipAdapter);

        loadVipInfo();

        vipAdapter.setOnVipClickListener((vipBean) -> {
            ///选中的VIP类型
            selectProduct(vipBean);
        });

        binding.rg.setOnCheckedChangeListener((group, checkedId) -> onPayTypeChanged(group, checkedId));

        binding.btnBuy.setOnClickListener(v -> onPayClick(v));
        // The activity is the lifecycle owner of this observer, and the WeChat outcome reaches
        // this screen only through it.
        LiveEventBus.get("wechat_pay", ApiResult.class).observe(this, wechatPayObserver);
    }

    private void startWechatPay(String str) {
        // The order reply is JSON whose response field holds another JSON text with WeChat's
        // payment fields. Unparsable outer text throws an unchecked exception. Each field must be
        // a JSON string, because every value is cast to String.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(str);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Gson gson = new Gson();
        Map map = gson.fromJson(jsonObject.optString("response"), Map.class);

        PayReq request = new PayReq();
        request.appId = (String) map.get("appid");
        request.partnerId = (String) map.get("partnerid");
        request.prepayId = (String) map.get("prepayid");
        request.packageValue = (String) map.get("package");
        request.nonceStr = (String) map.get("noncestr");
        request.timeStamp = (String) map.get("timestamp");
        request.sign = (String) map.get("sign");
        // Nothing here waits for the outcome; this screen reacts to it only through
        // wechatPayObserver.
        wxApi.sendReq(request);
    }


    private void startAlipay(String str) {
        JSONObject jsonObject = null;
        String strAlipay = null;
        try {
            // The reply is unwrapped twice: the outer response field is itself JSON text, and its
            // str field is the order string given to Alipay. A missing field gives an empty string
            // from optString, and parsing that empty text throws.
            jsonObject = new JSONObject(str);
            strAlipay = jsonObject.optString("response");
            jsonObject = new JSONObject(strAlipay);
            strAlipay = jsonObject.optString("str");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String finalStrAlipay = strAlipay;
        MessageUtils.logTaggedMessage("zhong", "handleZfb:===" + strAlipay);
        Runnable payRunnable = () -> payWithAlipay(finalStrAlipay);

        // payWithAlipay runs on this new thread and reports back only by a message to payHandler,
        // so it does not touch views.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("StringFormatMatches")
    private void showUserInfo(boolean isPay) {
        // The nickname is shown only when there is no mobile number. With isPay true, the success
        // dialog opens only for a member profile, so a profile that still reads as non-member
        // shows the plain notice.
        PersonInfo personInfo = AppUtils.getPersonInfo();
        Glide.with(App.instance).asBitmap().load(personInfo.getAvatar()).skipMemoryCache(true).error(R.mipmap.icon_avatar).into(binding.ivAvatarLogo);

        if (TextUtils.isEmpty(personInfo.getMobile())) {
            binding.tvNickname.setText(personInfo.getNickname());
        } else {
            binding.tvNickname.setText(personInfo.getMobile());
        }
        if (personInfo.getVip() == 0) {
            binding.tvVipDate.setText("暂未开通会员权益");
        } else {
            String expireTime = personInfo.getEnd_time();
            if (!TextUtils.isEmpty(expireTime)) {
                // Keeps only the text before the first space, so a value of the form "<date>
                // <time>" shows just "<date>".
                expireTime = expireTime.split(" ")[0];
            }
            binding.tvVipDate.setText("会员到期：" + expireTime);
            if (isPay) {
                DialogUtils.showOpenVipDialog(FuzhuVipActivity.this, "恭喜成功开通" + productName, "会员有效期至：" + expireTime, () -> {
                });
            }
        }
    }

    private void initUi(VipEntity entity) {
        MessageUtils.logTaggedMessage("zhong", "initUi: " + entity.getImage_1());
        //设置会员图片
        Glide.with(App.instance).asBitmap().load(entity.getImage_1()).skipMemoryCache(true).into(binding.ivVip);
        //VIP项目展示
        if (!CollectionUtils.isEmpty(entity.getChargeRules())) {
            // Plans are appended to the list the adapter was built with and then passed back to it
            // through setData.
            vipList.addAll(entity.getChargeRules());
            vipAdapter.setData(vipList);
            //默认选中第一个
            productId = vipList.get(0).getProduct_id();
            // The first plan becomes the default, so the buy button works without a tap on a plan.
            productName = vipList.get(0).getName();
        }
        //支付方式
        if (!CollectionUtils.isEmpty(entity.getChargeType())) {
            // Each charge type whose name matches shows its radio button and checks it. When both
            // channels are present, the later one in the server's list ends up selected. Names
            // that match neither leave the buttons as the layout sets them.
            for (int i = 0; i < entity.getChargeType().size(); i++) {
                if (entity.getChargeType().get(i).getName().contains("微信")) {
                    binding.rbWechat.setVisibility(View.VISIBLE);
                    wechatType = entity.getChargeType().get(i).getType();
                    // Checking its radio button selects WeChat through onPayTypeChanged.
                    binding.rg.check(R.id.rb_wechat);
                } else if (entity.getChargeType().get(i).getName().contains("支付宝")) {
                    binding.rbAlipay.setVisibility(View.VISIBLE);
                    alipayType = entity.getChargeType().get(i).getType();
                    binding.rg.check(R.id.rb_alipay);
                }
            }
        }
    }

    private void payWithAlipay(String webUrl) {
        // Runs on the thread started in startAlipay; the result map from payV2 travels to the
        // handler as msg.obj.
        PayTask payTask = new PayTask(this);
        Map<String, String> result = payTask.payV2(webUrl, true);
        Message msg = new Message();
        msg.what = MSG_PAY_RESULT;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * 选中的VIP类型
     */
    private void selectProduct(VipBean bean) {
        productName = bean.getName();
        productId = bean.getProduct_id();
    }

    /**
     * 选择支付形式
     */
    private void onPayTypeChanged(RadioGroup group, int checkedId) {
        // Any other id leaves the current channel unchanged.
        if (checkedId == R.id.rb_wechat) {
            selectedPayType = wechatType;
        } else if (checkedId == R.id.rb_alipay) {
            selectedPayType = alipayType;
        }
    }

    /**
     * 点击立即开通按钮
     */
    private void onPayClick(View view) {
        //下单并调起支付
        requestPayOrder();
    }

    private void onWxPayEvent(ApiResult result) {
        // The event content is not inspected, so any non-null event triggers a profile refresh.
        if (result != null) {
            refreshVipStatus();
        }
    }

    private void refreshVipStatus() {
        // The response string is not read; showUserInfo(true) reads the profile again from
        // AppUtils.
        AppApi.getProfile(new StringCallback() {
            @Override
            public void onSuccess(String info) {
                showUserInfo(true);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public Observer<ApiResult> wechatPayObserver = (apiResult) -> {
        onWxPayEvent(apiResult);
    };

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler(Looper.myLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // Success and failure each log their own analytics event; only success
                        // refreshes the profile.
                        UmengUtils.onEvent("00036", "支付成功");
                        refreshVipStatus();
                    } else {
                        ToastUtils.showShort("支付失败");
                        UmengUtils.onEvent("00035", "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initWxApi() {
        // The receiver registers the app with WeChat again whenever WeChat broadcasts its refresh
        // action, for as long as this activity lives.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        registerReceiver(wechatRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                wxApi.registerApp(WX_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void loadVipInfo() {
        ///会员模块数据
        AppApi.initVip(new StringCallback() {
            @Override
            public void onSuccess(String info) {
                // A null parse result leaves the plans and channels empty, and request failures
                // are ignored too.
                VipEntity vipEntity = MyGson.fromJson(info, VipEntity.class);
                if (vipEntity != null) {
                    initUi(vipEntity);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void requestPayOrder() {
        // Sends productId and selectedPayType as they stand at tap time. If no plan has loaded,
        // productId is still empty. A reply is sent to WeChat when selectedPayType equals
        // wechatType and to Alipay otherwise.
        AppApi.createThirdOrder(productId, selectedPayType, new StringCallback() {
            @Override
            public void onSuccess(String info) {
                MessageUtils.logTaggedMessage("zhong", "success: " + info);
                if (selectedPayType.equals(wechatType)) {
                    startWechatPay(info);
                } else {
                    startAlipay(info);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

}
