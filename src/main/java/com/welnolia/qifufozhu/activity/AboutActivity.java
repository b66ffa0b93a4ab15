/*
 * Reuses WebViewActivity as it is and overrides only getUrl, so the intent's url extra is ignored.
 */
package com.welnolia.qifufozhu.activity;

import app.config.AppConfig;

/**
 * 联系客服: the customer-service page, the config's "service" address.
 */
public class AboutActivity extends WebViewActivity {
    @Override
    protected String getUrl() {
        return AppConfig.CHAT_URL;
    }
}
