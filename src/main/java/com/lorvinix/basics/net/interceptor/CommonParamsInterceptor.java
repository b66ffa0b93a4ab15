/*
 * An OkHttp interceptor that copies each outgoing request with four extra query fields added to
 * its URL, then forwards the copy down the chain. The method, headers and body are carried over
 * unchanged.
 */
package com.lorvinix.basics.net.interceptor;

import com.lorvinix.basics.net.utils.ContextUtils;

import java.io.IOException;

import app.util.AppUtils;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the fields every request carries (channel_number, appkey, client, version, as AppApi sends
 * them) to the request's query.
 */
public class CommonParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends rather than replaces, so a URL that already has one of these
        // names ends up with it twice. version is read on every call through ContextUtils, so
        // ContextUtils.init must run before the first request.
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("channel_number", "YOUR_CHANNEL_NUMBER")
                .addQueryParameter("appkey", "YOUR_APP_KEY")
                .addQueryParameter("client", "android")
                .addQueryParameter("version", AppUtils.getVersionName(ContextUtils.getContext()))
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
