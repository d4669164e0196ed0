package com.umeng.fb.util;

import android.util.Log;
import com.strings.runtime.codec.util.StringDecoder;

public class LogUtils {

	public static boolean enabled = false; // 是否允许日志信息输出
	/**
	 * 调用android.util.Log的Log.i方法输出信息<br>
	 * 只会在enabled开关打开的情况下才会输出
	 */
	public static void info(String tag, String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
	}

	/**
	 * 调用android.util.Log的Log.i方法输出信息<br>
	 * 只会在enabled开关打开的情况下才会输出
	 */
	public static void info(String tag, String msg, Exception e) {
		if (enabled) {
			Log.i(tag, e.toString() + StringDecoder.decode("") + msg
					+ StringDecoder.decode(""));
		}
	}

	/**
	 * 调用android.util.Log的Log.e方法错误信息<br>
	 * 只会在enabled开关打开的情况下才会输出
	 */
	public static void error(String tag, String msg) {
		if (enabled) {
			Log.e(tag, msg);
		}
	}

	/**
	 * 调用android.util.Log的Log.e方法错误信息<br>
	 * 只会在enabled开关打开的情况下才会输出
	 */
	public static void error(String tag, String msg, Exception e) {
		if (enabled) {
			Log.e(tag, e.toString() + StringDecoder.decode("") + msg
					+ StringDecoder.decode(""));
			for (StackTraceElement ste : e.getStackTrace()) {
				Log.e(tag, StringDecoder.decode("")
						+ ste.toString());
			}
		}
	}

	/**
	 * 调用android.util.Log的Log.d方法输出信息<br>
	 * 只会在enabled开关打开的情况下才会输出
	 */
	public static void debug(String tag, String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}

	/**
	 * 调用android.util.Log的Log.d方法输出信息<br>
	 * 只会在enabled开关打开的情况下才会输出
	 */
	public static void debug(String tag, String msg, Exception e) {
		if (enabled) {
			Log.d(tag, e.toString() + StringDecoder.decode("") + msg
					+ StringDecoder.decode(""));
		}
	}
	
	/**
	 * 调用android.util.Log的Log.v方法输出信息<br>
	 * 只会在enabled开关打开的情况下才会输出
	 */
	public static void verbose(String tag, String msg) {
		if (enabled) {
			Log.v(tag, msg);
		}
	}

	/**
	 * 调用android.util.Log的Log.v方法输出信息<br>
	 * 只会在enabled开关打开的情况下才会输出
	 */
	public static void verbose(String tag, String msg, Exception e) {
		if (enabled) {
			Log.v(tag, e.toString() + StringDecoder.decode("") + msg
					+ StringDecoder.decode(""));
		}
	}

	/**
	 * 调用android.util.Log的Log.w方法输出信息<br>
	 * 只会在enabled开关打开的情况下才会输出
	 */
	public static void warn(String tag, String msg) {
		if (enabled) {
			Log.w(tag, msg);
		}
	}
	
	/**
	 * 调用android.util.Log的Log.w方法输出信息<br>
	 * 只会在enabled开关打开的情况下才会输出
	 */
	public static void warn(String tag, String msg, Exception e) {
		if (enabled) {
			Log.w(tag, e.toString() + StringDecoder.decode("") + msg
					+ StringDecoder.decode(""));
			for (StackTraceElement ste : e.getStackTrace()) {
				Log.w(tag, StringDecoder.decode("")
						+ ste.toString());
			}
		}
	}

}
