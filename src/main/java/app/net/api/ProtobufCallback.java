/*
 * Turns raw protobuf bytes into a result for a JsonCallback. A parse method decodes the bytes and
 * checks the response code; on success it posts the object through ThreadUtils to deliverData, and
 * every failure goes through onError, which logs and posts callback.onFailure. The parse methods
 * keep the bytes in responseBytes so deliverData can pass them to onResponse along with the copied
 * bean, while url is used only in log lines. Without a beanClass, deliverData reports an error
 * instead of delivering.
 */
package app.net.api;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import app.util.BeanCopier;
import app.util.ThreadUtils;

import java.lang.reflect.Method;

/**
 *
 * 封装好json回调的各种逻辑
 * <p>
 * Parses protobuf bytes by reflection on protobufClass, which needs a static parseFrom(byte[])
 * and an instance getCode(). The fields are then copied into a new beanClass instance for the
 * JsonCallback.
 */
public class ProtobufCallback<T, K> {

    public String tag = "NetProtobufCallback";
    public Class<K> protobufClass;
    public Class<T> beanClass;
    public JsonCallback<T> callback;
    private byte[] responseBytes;
    private String url;

    /**
     * With this constructor beanClass stays null, so deliverData reports an error unless a
     * subclass overrides it.
     */
    public ProtobufCallback(JsonCallback<T> responseCallback,Class<K> protobufClass) {
        this.callback = responseCallback;
        this.protobufClass = protobufClass;
    }

    public ProtobufCallback(JsonCallback<T> responseCallback, Class<K> protobufClass, Class<T> beanClass) {
        this.callback = responseCallback;
        this.protobufClass = protobufClass;
        this.beanClass = beanClass;
    }
    /**
     * The unchecked cast holds because o comes from protobufClass.parseFrom; onParsedMessage below
     * does the same.
     */
    private void onParsedObject(Object o) {
        K k = (K) o;
        deliverData( k);
    }

    private void onParsedMessage(Object o) {
        K k = (K) o;
        deliverData(k);
    }

    public void deliverData(K k) {
        if (beanClass != null) {
            try {
                // newInstance needs a no-arg constructor; any failure here or in the copy calls
                // callback.onFailure directly, not posted through ThreadUtils like onError.
                T t = beanClass.newInstance();
                T copied = BeanCopier.copyFieldsCompressed(k, t);
                callback.onResponse(copied, responseBytes);
                LogUtils.d("NetUtils NetProtobufCallback onData", url);
            }catch (Exception e){
                callback.onFailure(e.getMessage());
                e.printStackTrace();
            }

        }else{
            // The message says that a special type needs this method overridden; it goes through
            // onError and reaches the callback as a failure.
            onError("特殊类型，需重写本方法");
        }



    }

    public void onError(String msg) {
        // "ErrorCode:1003" is logged at debug level rather than as an error, but it still reaches
        // callback.onFailure below.
        if ("ErrorCode:1003".equals(msg)) {
            Log.d(tag, "APP中的数据，与服务端一致，无需返回数据");
        } else {
            LogUtils.eTag("NetUtils NetProtobufCallback", url + "\n" + msg);
        }
        ThreadUtils.post(()-> callbackError(msg));
    }

    private void callbackError(String msg) {
        callback.onFailure(msg);
    }

    public void parseResponseWithIntCode(byte[] bytes) {
        try {
            // The bytes are stored before decoding so that deliverData can hand them to onResponse
            // later.
            responseBytes = bytes;
            //使用protobuf解序列化数据
            Method m = protobufClass.getMethod("parseFrom", byte[].class);
            Object o = m.invoke(null, bytes);
            if (o != null) {
                //基础数据校验
                int code = (Integer) protobufClass.getMethod("getCode").invoke(o);
                // The int-code variant accepts only 0; any other code, e.g. 5, becomes
                // onError("ErrorCode:5").
                if (code == 0) {
                    //没有问题，继续解序列化数据
                    ThreadUtils.post(()-> onParsedObject(o));
                } else {
                    onError("ErrorCode:" + code);
                }
            } else {
                onError("response is null");
            }
        } catch (Exception e) {
            // An exception here, including a missing parseFrom or getCode method, is reported with
            // its message, which may be null.
            onError(e.getMessage());
        }
    }

    public void parseResponseWithStringCode(byte[] bytes) {
        try {
            responseBytes = bytes;
            //使用protobuf解序列化数据
            Method m = protobufClass.getMethod("parseFrom", byte[].class);
            Object o = m.invoke(null, bytes);
            if (o != null) {
                //基础数据校验
                String code = (String) protobufClass.getMethod("getCode").invoke(o);
                // The string-code variant accepts "0", "10", "20" and "30"; for example "10" is
                // delivered, while "1" becomes onError("ErrorCode:1").
                if ("0".equals(code) || "10".equals(code) || "20".equals(code) || "30".equals(code)) {
                    //没有问题，继续解序列化数据
                    ThreadUtils.post(()-> onParsedMessage(o));
                } else {
                    onError("ErrorCode:" + code);
                }
            } else {
                onError("response is null");
            }
        } catch (Exception e) {
            onError(e.getMessage());
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
