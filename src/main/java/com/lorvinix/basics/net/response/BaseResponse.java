/*
 * A raw reply envelope with getters only; data stays as received until ResponseTransformer turns
 * it into text and decrypts it.
 */
package com.lorvinix.basics.net.response;

/**
 * The server's reply envelope: ret (200 = success), data (AES text, see AesCipher) and message.
 */
public class BaseResponse<T> {
    private int ret;
    private T data;
    private String message;

    public int getRet() {
        return ret;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
