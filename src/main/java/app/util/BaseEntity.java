/*
 * A reply bean with private fields and no setters or constructor, so its values can only come from
 * reflection-based parsing; isSuccess is true for ret 200 alone, so 0 or 201 both count as
 * failure.
 */
package app.util;

/**
 * The server's reply envelope read as a typed bean: ret (200 = success), data and message.
 */
public class BaseEntity<T> {
    private int ret;
    private T data;
    private String message;

    public boolean isSuccess() {
        return ret == 200;
    }

    public int getCode() {
        return ret;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
