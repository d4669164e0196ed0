/*
 * Stand-in for cn.jiguang.util.ErrorCodes of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: what the server's register and login codes mean.
 */
package cn.jiguang.util;

import android.util.SparseArray;

public class ErrorCodes {

    private static final SparseArray<String> MESSAGES = new SparseArray<String>();

    static {
        MESSAGES.put(1005, "the package name does not match the AppKey");
        MESSAGES.put(1006, "the package name is not registered for this AppKey");
        MESSAGES.put(1007, "invalid device id");
        MESSAGES.put(1008, "invalid AppKey");
        MESSAGES.put(1009, "the AppKey has no Android application");
        MESSAGES.put(10000, "the server's answer could not be read");
        MESSAGES.put(10001, "the device is not registered");
    }

    /** The meaning of the code, or null when it is not known. */
    public static String getMessage(int code) {
        return MESSAGES.get(code);
    }
}
