/*
 * Builds a transformer that flatMaps each envelope into either exactly one decoded value or one
 * error.
 */
package com.lorvinix.basics.net.response;

import org.json.JSONObject;

import app.util.AesCipher;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps a reply as NetUtils.requestString does: with ret 200 the decrypted data's "info" text,
 * else an error carrying the reply's message.
 */
public class ResponseTransformer {
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getRet() != 200) {
                return Observable.error(new Exception(response.getMessage()));
            }
            // String.valueOf turns a null data into the text "null" before decrypting it. A
            // decrypt or JSON failure thrown inside flatMap becomes an error on the stream.
            String data = AesCipher.decrypt(String.valueOf(response.getData()));
            // optString gives "" when info is absent. The cast is unchecked, so T must be String
            // at the call site.
            return Observable.just((T) new JSONObject(data).optString("info"));
        });
    }
}
