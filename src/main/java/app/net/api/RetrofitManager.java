/*
 * Holds one lazily created manager that hands out `ApiService` proxies. The Retrofit builder is
 * configured once, with the server base URL, RxJava2 call adapter and null-serializing Gson. Each
 * `getApiService` call then attaches a freshly built OkHttp client and creates a new proxy from
 * it.
 */
package app.net.api;

import com.google.gson.GsonBuilder;

import com.lorvinix.basics.net.interceptor.CommonParamsInterceptor;
import com.welnolia.qifufozhu.fozhu.common.Constants;

import app.config.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private volatile Retrofit.Builder retrofitBuilder;
    private static volatile RetrofitManager instance = null;
    /**
     * The same value is used for the connect, read and write timeouts of every client built here.
     */
    private int timeoutSeconds = 15;

    //一个单例
    public static RetrofitManager getInstance() {
        // This is double-checked locking on the `volatile` field, so only the first callers pay
        // for synchronization.
        if (null == instance) {
            synchronized (RetrofitManager.class) {
                if (null == instance) {
                    instance = new RetrofitManager();
                }
            }
        }

        return instance;
    }

    /**
     * This value is read once when the singleton is constructed.
     */
    private boolean logEnabled = Constants.isLog;

    //以okhttp客户端开始
    private OkHttpClient buildHttpClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                //追加通用参数拦截器
                .addInterceptor(new CommonParamsInterceptor());

        if (logEnabled)
            httpClient.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));

        return httpClient.build();
    }

    //获得一个apiservices
    public ApiService getApiService() {
        if (null == retrofitBuilder) {
            // The lock is on `ApiService.class`, not `RetrofitManager.class`, so it does not
            // contend with `getInstance`.
            synchronized (ApiService.class) {
                if (null == retrofitBuilder) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(AppConfig.SERVER);
                    //追加rxjava支持
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    //追加gson解析
                    builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()));
                    retrofitBuilder = builder;
                }
            }
        }

        //绑定请求客户端
        retrofitBuilder.client(buildHttpClient());
        return retrofitBuilder.build().create(ApiService.class);
    }

}
