package com.fentatec.used.support.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import com.protection.runtime.text.codec.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UiUtils {
	/**
	 * 返回文本的宽度
	 */
	public static int getTextWidth(Paint paint, String text) {
		return (int) paint.measureText(text);
	}

	/**
	 * 返回文本的高度
	 */
	public static int getTextHeight(Paint paint, String text) {
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		return rect.height();
	}

	public static void showSoftInput2(Context ctx, final View commitLay) {
		commitLay.setFocusable(true);
		commitLay.setFocusableInTouchMode(true);
		commitLay.requestFocus();

		InputMethodManager inputManager = (InputMethodManager) ctx
				.getSystemService(StringDecoder.decode(""));
		inputManager.showSoftInput(commitLay, 0);
	}

	public static void hideSoftInput(Context ctx, View commitLay) {
		InputMethodManager inputManager = (InputMethodManager) ctx
				.getSystemService(StringDecoder.decode(""));
		inputManager.hideSoftInputFromWindow(commitLay.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}


	/**
	 * 通过反射读取内部资源id并返回对应尺寸，失败时返回0
	 */
	public static int getInternalDimensionSize(Context context) {
		int e;
		try {
			Class<?> c = Class.forName(StringDecoder.decode(""));
			Object obj = c.newInstance();
			Field field = c.getField(StringDecoder.decode(""));
			int x = Integer.parseInt(field.get(obj).toString());
			e = context.getResources().getDimensionPixelSize(x);
			return e;
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * 系统判断启用时返回对应的尺寸资源，否则返回0
	 */
	public static int getConditionalDimensionSize(Context context) {
		int result = 0;
		if (isEnabledBySystem(context)) {
			Resources res = context.getResources();
			int resourceId = res.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			if (resourceId > 0) {
				result = res.getDimensionPixelSize(resourceId);
			}
		}
		return result;
	}


	/**
	 * 综合系统配置、覆盖值和实体菜单键判断是否启用
	 */
	private static boolean isEnabledBySystem(Context context) {
		boolean enabled = false;
		Resources rs = context.getResources();
		int id = rs.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
		if (id != 0) {
			boolean configValue = rs.getBoolean(id);
			String overrideValue = readOverrideValue();
			if (!StringDecoder.decode("").equals(overrideValue)) {
				enabled = StringDecoder.decode("").equals(overrideValue) ? true : configValue;
			}
		} else {
			enabled = !ViewConfiguration.get(context).hasPermanentMenuKey();
		}
		return enabled;
	}

	/**
	 * API 19 及以上通过反射读取覆盖值，否则返回null
	 */
	private static String readOverrideValue() {
		String value = null;
		if (Build.VERSION.SDK_INT >= 19) {
			try {
				String className = StringDecoder.decode("");
				Class<?> clazz = Class.forName(className);
				Method method = clazz.getDeclaredMethod(StringDecoder.decode(""), String.class);
				method.setAccessible(true);
				value = (String) method.invoke(null, StringDecoder.decode(""));
			} catch (Throwable ignored) {
			}
		}
		return value;
	}

	/**
	 * 复制文本到剪切板
	 */
	public static void copyToClipboard(String str, Context context) {
		ClipboardManager copy = (ClipboardManager)
				context.getSystemService(StringDecoder.decode(""));
		copy.setText(str.trim());
	}
}
