/*
 * Receives `requestString` outcomes on the main thread; `onSuccess` gets the decrypted `info`
 * field.
 */
package app.net.api;

public interface StringCallback {
    void onSuccess(String info);

    void onFailure(String msg);
}
