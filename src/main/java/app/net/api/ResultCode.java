/*
 * Defines integer result-code constants; `CODE_NONE` is zero and the rest are four-digit codes.
 */
package app.net.api;

public interface ResultCode {
    int CODE_NONE = 0;
    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;
    int CODE_2001 = 2001;
    int CODE_2002 = 2002;
    int CODE_3001 = 3001;
}
