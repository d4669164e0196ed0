/*
 * Stand-in for com.sina.weibo.sdk.utils.LogUtil of the Weibo SDK, which is not served: writes to
 * the Android log.
 */
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        // Logs every message, unlike the Weibo SDK's LogUtil, which logs only when enabled.
        Log.d(tag, msg);
    }
}
