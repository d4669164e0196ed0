/*
 * Stand-in for the logger of the JPush core SDK (jcore), which is not in the project's copy of
 * its internals: writes to Android's log. The "Full" variants are the SDK's internal messages;
 * here they go to the same log at the same level.
 */
package cn.jiguang.log;

import android.util.Log;

public class Logger {

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg, Throwable t) {
        Log.d(tag, String.valueOf(msg), t);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debugFull(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debugFull(String tag, String msg, Throwable t) {
        Log.d(tag, String.valueOf(msg), t);
    }

    public static void infoFull(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warnFull(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void errorFull(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
