package com.umeng.socialize.utils;

import android.util.Log;

import com.encrypted.strings.runtime.codec.StringDecoder;

/**
 * 日志输出
 * 
 */
public class DebugLog {
	public static final boolean VERBOSE = true;
	public static final String TAG = StringDecoder.decode("");
	public static boolean enabled = true;

	public static void logInfo(String tag, String msg) {
		if (enabled)
			Log.i(tag, msg);
	}

	public static void logInfoException(String tag, String logMsg, Exception e) {
		if (enabled)
			Log.i(tag,
					e.toString() + StringDecoder.decode("") + logMsg
							+ StringDecoder.decode(""));
	}

	public static void logError(String tag, String msg) {
		if (enabled)
			Log.e(tag, msg);
	}

	public static void logErrorException(String tag, String logMsg,
			Exception ex) {
		Log.e(tag,
				ex.toString() + StringDecoder.decode("") + logMsg + StringDecoder
						.decode("Dw=="));
		for (StackTraceElement stackTraceElement : ex.getStackTrace()) {
			Log.e(tag, StringDecoder.decode("")
					+ stackTraceElement.toString());
		}
	}

	public static void logDebug(String tag, String msg) {
		if (enabled)
			Log.d(tag, msg);
	}

	public static void logDebugException(String tag, String logMsg, Exception ex) {
		if (enabled)
			Log.d(tag, ex.toString()+ StringDecoder.decode("") + logMsg + StringDecoder.decode(""));
	}

	public static void logVerbose(String tag, String msg) {
		if (enabled)
			Log.v(tag, msg);
	}

	public static void logWarn(String tag, String msg) {
		if (enabled)
			Log.w(tag, msg);
	}

	public static void logVerboseException(String tag, String logMsg,
			Exception ex) {
		if (enabled)
			Log.v(tag, ex.toString() + StringDecoder.decode("") + logMsg
					+ StringDecoder.decode(""));
	}

	public static void logWarnException(String tag, String logMsg, Exception ex) {
		if (enabled) {
			Log.w(tag, ex.toString() +   StringDecoder.decode("") + logMsg
					+ StringDecoder.decode(""));
			for (StackTraceElement stackTraceElement : ex.getStackTrace()) {
				Log.w(tag, StringDecoder.decode("")
						+ stackTraceElement.toString());
			}
		}
	}

	public static void info(String msg) {
		if (enabled)
			Log.i(TAG, msg);
	}

	public static void error(String msg) {
		if (enabled)
			Log.e(TAG, msg);
	}

	public static void debug(String msg) {
		if (enabled)
			Log.d(TAG, msg);
	}

	public static void verbose(String msg) {
		if (enabled)
			Log.v(TAG, msg);
	}

	public static void warn(String msg) {
		if (enabled)
			Log.w(TAG, msg);
	}

}
