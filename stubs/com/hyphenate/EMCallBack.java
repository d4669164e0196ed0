/*
 * Stand-in for com.hyphenate.EMCallBack of the Hyphenate (Easemob) IM SDK, which is not served.
 * The result of a login or of sending a message.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
