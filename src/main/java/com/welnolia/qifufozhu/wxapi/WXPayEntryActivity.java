/*
 * Exists to receive one WeChat callback. onCreate builds an IWXAPI with the app id and hands it
 * the launching intent, and the SDK then calls onResp. An intent that arrives while the activity
 * is already running goes through onNewIntent in the same way.
 */
package com.welnolia.qifufozhu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welnolia.qifufozhu.fozhu.common.Constants;

import app.util.ApiResult;

/**
 * WeChat returns a payment's outcome to this activity; it posts the outcome on "wechat_pay" (code =
 * the WeChat errCode, 0 = paid), where the VIP and wallet screens reload the profile, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APP_ID);
        // handleIntent returns false when the SDK cannot handle the intent; the screen then closes
        // at once instead of waiting for a callback that will not come.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so getIntent afterwards returns the new intent rather than the
        // one that started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are posted; any other response type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveEventBus.get("wechat_pay", ApiResult.class).post(new ApiResult(resp.errCode, resp.errStr));
        }
        finish();
    }
}
