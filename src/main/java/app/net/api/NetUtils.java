/*
 * Static OkHttp helpers send GET, form, JSON and multipart requests and route the replies to three
 * kinds of callbacks. Public entry points build a `Request`. Most of them prefix a relative path
 * with a base URL, then hand off to one private dispatcher. `requestJson` and `requestString` read
 * a JSON envelope whose `ret` must be 200 and whose `data` is AES-decrypted. `requestRaw` and
 * `requestRawChecked` pass the raw bytes to a `ProtobufCallback`. Every request except
 * `uploadFile`'s is sent through the client stored in `sharedClient`, which is built by whichever
 * client getter runs first. Most outcomes are posted back with `ThreadUtils.runOnMainThread`.
 */
package app.net.api;

import com.welnolia.qifufozhu.fozhu.common.MyDebug;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;

import com.blankj.utilcode.util.LogUtils;
import app.util.ApiConfig;
import app.util.AesCipher;
import app.util.AppUtils;
import app.util.BaseEntity;
import app.util.MessageUtils;
import app.util.ThreadUtils;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class NetUtils {
    /**
     * These values are in seconds. `getClient` applies all three; the other two client getters
     * take their connect timeout (and `getClientWithTimeouts` all three) from parameters instead.
     */
    public final static int CONNECT_TIMEOUT = 8;//超时单位:秒
    public final static int READ_TIMEOUT = 8;//超时单位:秒
    public final static int WRITE_TIMEOUT = 8;//超时单位:秒

    /**
     * Sends `file` as a multipart form together with the user's token. `api_url` is used exactly
     * as given, with no base-URL prefix. Unlike the other senders, this one calls `getClient()`
     * and enqueues the call itself, with its own callback.
     */
    public static <T, K> void uploadFile(String api_url, File file, ProtobufCallback netProtobufCallback) {

        OkHttpClient client = getClient();


        // The octet-stream body streams the file's bytes when the request is written, not when
        // this line runs.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);//1.创建RequestBody

        //2.创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);//总的请求体
        builder.addFormDataPart("file", file.getName(), body);//添加文件数据，body创建的请求体
        // The token goes in the same multipart form as a second field, so the server gets the file
        // and `token` in one request.
        String token = AppUtils.getUserToken();
        builder.addFormDataPart("token", token);//添加其它的请求的数据
        MultipartBody multipartBody = builder.build();//3.多个请求体添加到MultipartBody中
        //4.创建Request
        Request request = new Request.Builder()
                .url(api_url)
                .addHeader("User-Agent", "android")
                .header("Content-Type", "text/html; charset=utf-8;")
                .post(multipartBody)
                .build();
        // `enqueue` returns at once; the callback runs later on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String msg = "Error:" + e.getMessage();
                LogUtils.eTag(TAG, msg);
                // Transport failures such as a timeout or refused connection reach `onError` on
                // the main thread, prefixed with "Error:".
                ThreadUtils.runOnMainThread(() -> netProtobufCallback.onError(msg));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        //拿回来原始的response
                        ResponseBody body = response.body();
                        if (body != null) {
                            // `bytes()` loads the whole body into memory and closes it.
                            // `parseResponseWithStringCode` is then called directly on the OkHttp
                            // thread, not posted to the main thread.
                            byte[] bytes = body.bytes();
                            netProtobufCallback.parseResponseWithStringCode(bytes);
                        } else {
                            netProtobufCallback.onError("ResponseBody is null");
                        }
                    } else {
                        netProtobufCallback.onError("ErrorCode:" + response.message());
                        // The body was not read on this path, so closing the response releases its
                        // connection.
                        response.close();
                    }
                } catch (Exception e) {
                    // In debug builds the exception is rethrown out of `onResponse`, so it is not
                    // turned into an `onError` call. Release builds print it and report its
                    // message on the main thread.
                    if (MyDebug.IsAppDebugBuild())
                        throw e;

                    e.printStackTrace();
                    ThreadUtils.runOnMainThread(() -> netProtobufCallback.onError(e.getMessage()));
                }
            }
        });
    }

    private static final String TAG = "NetUtils";

    /**
     * Form-encodes every entry of `para` and POSTs it to `full_url` as given, with no base-URL
     * prefix. The reply is handled by `requestJson`.
     */
    public static void postForm(String full_url, Map<String, String> para, JsonCallback callback) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (String s : para.keySet()) {
            bodyBuilder.add(s, para.get(s));
        }
        Request request = new Request.Builder()
                .post(bodyBuilder.build())
                .url(full_url)
                .build();

        requestJson(getClient(), request, callback);
    }

    public static void postJson(String api_url, String allData, JsonCallback callback) {
        // Any URL starting with "http" is kept, which covers "https" too. A path such as
        // `user/info` becomes `ApiConfig.baseUrl + "user/info"`, so the base URL must carry its
        // own trailing slash.
        if (!api_url.startsWith("http")) {
            api_url = ApiConfig.baseUrl + api_url;
        }

        // `allData` is sent verbatim, so the caller must pass already-serialized JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), allData);
        Request request = new Request.Builder()
                .post(body)
                .url(api_url)
                .build();

        requestJson(getClient(), request, callback);
    }

    /**
     * Turns a JSON envelope reply into a `JsonCallback` call. A successful HTTP status with `ret`
     * 200 leads to `dispatch`. Any other `ret` or HTTP status, and any parse or decrypt error,
     * leads to `onFailure`. Every outcome is posted to the main thread.
     */
    private static void requestJson(OkHttpClient client, Request request, JsonCallback callback) {
        //6.创建Call
        LogUtils.d(TAG, request.url().toString());
        try {
            //7.执行或者进行队列
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    String msg = "Error:" + e.getMessage();
                    LogUtils.eTag(TAG, msg);
                    ThreadUtils.runOnMainThread(() -> callback.onFailure(msg));
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    try {
                        if (response.isSuccessful()) {
                            //拿回来原始的response
                            String json = response.body().string();

                            //包装那一层可以直接读取出来的
                            JSONObject jsonObject = new JSONObject(json);
                            // `optInt` returns 0 when `ret` is absent or not numeric, so such a
                            // reply fails with the message "0".
                            int ret = jsonObject.optInt("ret");
                            if (ret == 200) {
                                LogUtils.d(TAG, json);
                                String encryptedData = jsonObject.optString("data");
                                // The decrypted text is only logged here. `AesCipher.decrypt`
                                // throwing still sends the request to the catch block, so a bad
                                // `data` field fails the call.
                                String decryptedData = AesCipher.decrypt(encryptedData);
                                LogUtils.d(TAG, "dstr" + decryptedData);
                                // dispatch receives the whole envelope, parsed by Gson into
                                // callback.getType(), not the decrypted "data" field.
                                ThreadUtils.runOnMainThread(() -> callback.dispatch((BaseEntity) MyGson.fromJson(json, callback.getType())));
                            } else {
                                // The failure message is the bare code; for example, `ret` 500
                                // gives "500".
                                ThreadUtils.runOnMainThread(() -> callback.onFailure(ret + ""));
                            }
                        } else {
                            String msg = "Error:" + response.message();
                            // Closed explicitly because its body is never read on this branch.
                            response.close();
                            LogUtils.eTag(TAG, msg);
                            ThreadUtils.runOnMainThread(() -> callback.onFailure(msg));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Logs the URL and the Gson target type, since the usual cause of failure
                        // at this point is an envelope that does not fit `callback.getType()`.
                        LogUtils.d(TAG, request.url().toString() + "\n" + callback.getType().toString());
                        ThreadUtils.runOnMainThread(() -> callback.onFailure(e.getMessage()));
                    }
                }
            });
        } catch (Exception e) {
            // An exception raised while enqueuing is only printed; the callback is not told.
            e.printStackTrace();
        }
    }

    /**
     * This is a GET with the same relative-path rule as `postJson`. `connectTimeout` is passed to
     * `getClientWithTimeout`.
     */
    public static void getWithTimeout(String api_url, int connectTimeout, JsonCallback callback) {
        if (!api_url.startsWith("http")) {
            api_url = ApiConfig.baseUrl + api_url;
        }

        Request request = new Request.Builder()
                .get()
                .url(api_url)
                .build();

        requestJson(getClientWithTimeout(connectTimeout), request, callback);
    }

    /**
     * Joins `baseurl` and `api_url` by plain concatenation with no "http" check. A trailing "/" on
     * one and a leading "/" on the other give a double slash.
     */
    public static void get(String baseurl, String api_url, JsonCallback callback) {
        Request request = new Request.Builder()
                .get()
                .url(baseurl + api_url)
                .build();

        requestJson(getClient(), request, callback);
    }


    //==========================================================================
    private static OkHttpClient sharedClient;

    /**
     * Builds the shared client lazily on first use; later calls return the same instance and its
     * connection pool.
     */
    private static OkHttpClient getClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }

        return sharedClient;
    }

    /**
     * Writes and reads the same `sharedClient` field as `getClient`, so the builder here only runs
     * when no getter has built the client yet.
     */
    private static OkHttpClient getClientWithTimeout(int connectTimeout) {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }

        return sharedClient;
    }

    /**
     * This uses the same single-build rule on `sharedClient`, with all three timeouts taken from
     * the parameters.
     */
    private static OkHttpClient getClientWithTimeouts(int connectTimeout, int readTimeout, int writeTimeout) {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .build();
        }

        return sharedClient;
    }

    /**
     * Sends a GET for raw bytes. The bytes go to `ProtobufCallback.parseResponseWithIntCode`
     * through `requestRaw`.
     */
    public static <T, K> void getRawWithTimeout(String api_url, int connectTimeout, ProtobufCallback<T, K> netProtobufCallback) {
        if (!api_url.startsWith("http")) {
            api_url = ApiConfig.baseUrl + api_url;
        }

        Request request = new Request.Builder()
                .get()
                .url(api_url)
                .build();

        requestRaw(getClientWithTimeout(connectTimeout), request, netProtobufCallback);
    }

    /**
     * A relative path here is prefixed with a fixed file-host directory, not `ApiConfig.baseUrl`.
     * It uses the default client.
     */
    public static <T, K> void getRaw(String api_url, ProtobufCallback<T, K> netProtobufCallback) {
        if (!api_url.startsWith("http")) {
            api_url = "http://files.example/ldd/" + api_url;
        }

        Request request = new Request.Builder()
                .get()
                .url(api_url)
                .build();

        requestRaw(getClient(), request, netProtobufCallback);
    }


    /**
     * It matches `getRawWithTimeout` in URL handling. It dispatches to `requestRawChecked`, which
     * parses with the string-code variant and rethrows parse errors in debug builds. It uses
     * `getClient()`, not a timeout-specific getter.
     */
    public static <T, K> void getRawChecked(String api_url, int connectTimeout, ProtobufCallback<T, K> netProtobufCallback) {
        if (!api_url.startsWith("http")) {
            api_url = ApiConfig.baseUrl + api_url;
        }

        Request request = new Request.Builder()
                .get()
                .url(api_url)
                .build();

        requestRawChecked(getClient(), request, netProtobufCallback);
    }

    /**
     * It is `postForm` with the base-URL prefix rule of `postJson` applied first.
     */
    public static void postFormRelative(String api_url, Map<String, String> para, JsonCallback callback) {
        if (!api_url.startsWith("http")) {
            api_url = ApiConfig.baseUrl + api_url;
        }

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (String s : para.keySet()) {
            bodyBuilder.add(s, para.get(s));
        }
        Request request = new Request.Builder()
                .post(bodyBuilder.build())
                .url(api_url)
                .build();

        requestJson(getClient(), request, callback);

    }


    /**
     * Form-POSTs `para` and, on success, delivers only the `info` field of the decrypted data to a
     * `StringCallback`. Each field name and value is logged under the "trace" tag.
     */
    public static void postFormString(String api_url, Map<String, String> para, StringCallback callback) {
        if (!api_url.startsWith("http")) {
            api_url = ApiConfig.baseUrl + api_url;
        }
        MessageUtils.logTaggedMessage("trace", "postString=====" + api_url);

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (String s : para.keySet()) {
            MessageUtils.logTaggedMessage("trace", s + "=====" + para.get(s));
            bodyBuilder.add(s, para.get(s));
        }
        OkHttpClient client = getClient();
        MessageUtils.logMessage("OkHttpClient is " + client);
        Request request = new Request.Builder()
                .post(bodyBuilder.build())
                .url(api_url)
                .build();
        MessageUtils.logMessage("request is " + request);
        requestString(client, request, callback);

    }


    /**
     * Handles replies like `requestJson` does, except for what is delivered. Success passes the
     * `info` string. A non-200 `ret` passes the envelope's `message`, not the code.
     */
    private static void requestString(OkHttpClient client, Request request, StringCallback callback) {
        MessageUtils.logMessage("DoRequestString is " + request.url().toString());
        try {
            //6.创建Call
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    String msg = "Error:" + e.getMessage();
                    MessageUtils.logTaggedMessage(TAG, msg);
                    ThreadUtils.runOnMainThread(() -> callback.onFailure(msg));
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    try {
                        if (response.isSuccessful()) {
                            //拿回来原始的response
                            String json = response.body().string();

                            //包装那一层可以直接读取出来的
                            JSONObject jsonObject = new JSONObject(json);
                            int ret = jsonObject.optInt("ret");
                            if (ret == 200) {
                                MessageUtils.logTaggedMessage(TAG, json);
                                String encryptedData = jsonObject.optString("data");
                                String decryptedData = AesCipher.decrypt(encryptedData);
                                MessageUtils.logTaggedMessage(TAG, "dstr" + decryptedData);
                                // The decrypted `data` must itself be a JSON object; otherwise
                                // `JSONException` sends the call to the catch block and
                                // `onFailure`.
                                JSONObject dataObject = new JSONObject(decryptedData);
                                // `optString` yields an empty string when `info` is missing, so
                                // the success path still runs in that case.
                                String info = dataObject.optString("info");
                                ThreadUtils.runOnMainThread(() -> callback.onSuccess(info));
                            } else {
                                // An absent `message` field gives `onFailure("")`.
                                String msg = jsonObject.optString("message");
                                ThreadUtils.runOnMainThread(() -> callback.onFailure(msg));
                            }
                        } else {
                            String msg = "Error:" + response.message();
                            response.close();
                            MessageUtils.logTaggedMessage(TAG, msg);
                            ThreadUtils.runOnMainThread(() -> callback.onFailure(msg));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ThreadUtils.runOnMainThread(() -> callback.onFailure(e.getMessage()));

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the successful response body as bytes to `parseResponseWithIntCode`. The parse runs
     * on the OkHttp thread. Transport and enqueue errors are posted to `onError` on the main
     * thread.
     */
    private static void requestRaw(OkHttpClient client, Request request, ProtobufCallback netProtobufCallback) {
        //6.创建Call
        LogUtils.d("网络请求", request.url().toString());

        // The URL is set on the callback before the call is enqueued, so it is in place by the
        // time any parse or error method runs.
        netProtobufCallback.setUrl(request.url().toString());
        try {
            //7.执行或者进行队列
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    String msg = "Error:" + e.getMessage();
                    LogUtils.eTag(TAG, msg);
                    ThreadUtils.runOnMainThread(() -> netProtobufCallback.onError(msg));
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    try {
                        if (response.isSuccessful()) {
                            //拿回来原始的response
                            ResponseBody body = response.body();
                            if (body != null) {
                                byte[] bytes = body.bytes();
                                // This is the integer-code parser; `requestRawChecked` differs by
                                // calling `parseResponseWithStringCode`.
                                netProtobufCallback.parseResponseWithIntCode(bytes);
                            } else {
                                netProtobufCallback.onError("ResponseBody is null");
                            }
                        } else {
                            netProtobufCallback.onError("ErrorCode:" + response.message());
                            response.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ThreadUtils.runOnMainThread(() -> netProtobufCallback.onError(e.getMessage()));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike `requestJson`, an enqueue-time exception here is reported to the callback.
            ThreadUtils.runOnMainThread(() -> netProtobufCallback.onError(e.getMessage()));
        }
    }

    /**
     * It is the same flow as `requestRaw`, but it parses with `parseResponseWithStringCode`. In
     * debug builds it also lets parse exceptions escape `onResponse` rather than reporting them.
     */
    private static void requestRawChecked(OkHttpClient client, Request request, ProtobufCallback netProtobufCallback) {
        //6.创建Call
        LogUtils.d("网络请求", request.url().toString());

        netProtobufCallback.setUrl(request.url().toString());
        try {
            //7.执行或者进行队列
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    String msg = "Error:" + e.getMessage();
                    LogUtils.eTag(TAG, msg);
                    ThreadUtils.runOnMainThread(() -> netProtobufCallback.onError(msg));
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    try {
                        if (response.isSuccessful()) {
                            //拿回来原始的response
                            ResponseBody body = response.body();
                            if (body != null) {
                                byte[] bytes = body.bytes();
                                netProtobufCallback.parseResponseWithStringCode(bytes);
                            } else {
                                netProtobufCallback.onError("ResponseBody is null");
                            }
                        } else {
                            netProtobufCallback.onError("ErrorCode:" + response.message());
                            response.close();
                        }
                    } catch (Exception e) {
                        // Rethrowing is limited to debug builds; release builds fall through to
                        // print the exception and call `onError` on the main thread.
                        if (MyDebug.IsAppDebugBuild())
                            throw e;

                        e.printStackTrace();
                        ThreadUtils.runOnMainThread(() -> netProtobufCallback.onError(e.getMessage()));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ThreadUtils.runOnMainThread(() -> netProtobufCallback.onError(e.getMessage()));
        }
    }
}
