/*
 * Stand-in for com.hyphenate.util.EMLog of the Hyphenate (Easemob) IM SDK, which is not served.
 * Writes to the Android log while the SDK's debug mode is on (EMClient.setDebugMode).
 */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    public static boolean debugMode = false;

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debugMode) {
            Log.e(tag, msg);
        }
    }
}
