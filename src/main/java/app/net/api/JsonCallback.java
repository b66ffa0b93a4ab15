/*
 * Base callback for typed results. dispatch checks a BaseEntity and uses ThreadUtils.post to run
 * onSuccess with its data, or onFailure with a message. onResponse skips that check and calls
 * onSuccess at once.
 */
package app.net.api;

import com.google.gson.reflect.TypeToken;

import app.util.BaseEntity;
import app.util.ThreadUtils;

import java.lang.reflect.Type;

public abstract class JsonCallback<T> {

    public Type type = null;

    public abstract void onSuccess(T bean);

    public Type getType() {
        // Without setType, the token is built from the type variable T itself, which Gson sees
        // unresolved; setType supplies a concrete Type instead.
        return type != null ? type : new TypeToken<BaseEntity<T>>() {
        }.getType();
    }

    public abstract void onFailure(String message);


    public void dispatch(BaseEntity<T> tBaseEntity) {
        if (tBaseEntity != null) {
            if (tBaseEntity.isSuccess()) {
                ThreadUtils.post(()-> handleSuccess(tBaseEntity));
            } else {
                ThreadUtils.post(()-> handleError(tBaseEntity));
            }
        } else {
            ThreadUtils.post(()-> handleNullData());
        }
    }

    /**
     * 执行成功的回调
     */
    private void handleSuccess(BaseEntity<T> tBaseEntity) {
        onSuccess(tBaseEntity.getData());
    }

    /**
     * 执行错误的回调
     */
    private void handleError(BaseEntity<T> tBaseEntity) {
        // The message carries only the code; for code 500 it reads "Server Error:500".
        onFailure("Server Error:" + tBaseEntity.getCode());
    }

    private void handleNullData() {
        onFailure("OnRawSucc Error: data is null");
    }

    public void onResponse(T response, byte[] rawData) {
        onSuccess(response);
    }

    public void setType(Type type) {
        this.type = type;
    }

}
