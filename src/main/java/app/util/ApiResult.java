/*
 * A plain value holder: the no-argument constructor leaves code 0 and msg null, and there are no
 * setters.
 */
package app.util;

/**
 * An event payload: a code (an episode position or an action) and a message.
 */
public class ApiResult {
    private int code;
    private String msg;

    public ApiResult() {
    }

    public ApiResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
