package com.umeng.fb.util;

import android.content.Context;
import com.strings.runtime.codec.util.StringDecoder;

public class ResourceFinder {
	private static final String TAG = ResourceFinder.class.getName();
	private static Class resClass1 = null;
	private static Class resClass2 = null;
	private static Class resClass3 = null;
	private static Class resClass4 = null;
	private static Class resClass5 = null;
	private static Class resClass6 = null;
	private static Class resClass7 = null;
	private static Class resClass8 = null;
	private static Class resClass9 = null;
	private static ResourceFinder instance = null;
	private static String packageName = null;

	private ResourceFinder(String packageName) {
		try {
			resClass2 = Class.forName(packageName + StringDecoder.decode(""));
		} catch (ClassNotFoundException nnfe) {
			LogUtils.error(TAG, nnfe.getMessage());
		}
		try {
			resClass3 = Class.forName(packageName + StringDecoder.decode(""));
		} catch (ClassNotFoundException nnfe) {
			LogUtils.error(TAG, nnfe.getMessage());
		}
		try {
			resClass1 = Class.forName(packageName + StringDecoder.decode(""));
		} catch (ClassNotFoundException nnfe) {
			LogUtils.error(TAG, nnfe.getMessage());
		}
		try {
			resClass4 = Class.forName(packageName + StringDecoder.decode(""));
		} catch (ClassNotFoundException nnfe) {
			LogUtils.error(TAG, nnfe.getMessage());
		}
		try {
			resClass5 = Class.forName(packageName + StringDecoder.decode(""));
		} catch (ClassNotFoundException nnfe) {
			LogUtils.error(TAG, nnfe.getMessage());
		}
		try {
			resClass6 = Class.forName(packageName + StringDecoder.decode(""));
		} catch (ClassNotFoundException nnfe) {
			LogUtils.error(TAG, nnfe.getMessage());
		}
		try {
			resClass7 = Class.forName(packageName + StringDecoder.decode(""));
		} catch (ClassNotFoundException nnfe) {
			LogUtils.error(TAG, nnfe.getMessage());
		}
		try {
			resClass8 = Class.forName(packageName + StringDecoder.decode(""));
		} catch (ClassNotFoundException nnfe) {
			LogUtils.error(TAG, nnfe.getMessage());
		}
		try {
			resClass9 = Class.forName(packageName + StringDecoder.decode(""));
		} catch (ClassNotFoundException nnfe) {
			LogUtils.error(TAG, nnfe.getMessage());
		}
	}

	public static synchronized ResourceFinder getInstance(Context context) {
		if (instance == null) {
			if (packageName == null) {
				packageName = context.getPackageName();
			}
			instance = new ResourceFinder(packageName);
		}
		return instance;
	}

	public static void setPackageName(String pkgName) {
		packageName = pkgName;
	}

	public int getResId4(String resName) {
		return findResId(resClass4, resName);
	}

	public int getResId1(String resName) {
		return findResId(resClass1, resName);
	}

	public int getResId2(String resName) {
		return findResId(resClass2, resName);
	}

	public int getResId3(String resName) {
		return findResId(resClass3, resName);
	}

	public int getResId5(String resName) {
		return findResId(resClass5, resName);
	}

	public int getResId6(String resName) {
		return findResId(resClass6, resName);
	}

	public int getResId7(String resName) {
		return findResId(resClass7, resName);
	}

	public int getResId8(String resName) {
		return findResId(resClass8, resName);
	}

	public int getResId9(String resName) {
		return findResId(resClass9, resName);
	}

	// 通过反射读取资源类中的静态字段值，失败时返回-1
	private int findResId(Class<?> resClass, String resName) {
		if (resClass == null) {
			LogUtils.error(TAG, StringDecoder.decode("") + resName + StringDecoder.decode(""));
			throw new IllegalArgumentException(
					StringDecoder.decode("")
							+ packageName
							+ StringDecoder.decode("")
							+ resName);
		}
		int resID = -1;
		try {
			resID = resClass.getField(resName).getInt(resName);
		} catch (Exception e) {
			LogUtils.error(TAG, StringDecoder.decode("") + resClass.getName()
					+ StringDecoder.decode("") + resName + StringDecoder.decode(""));
			LogUtils.error(TAG,
					StringDecoder.decode(""));
			LogUtils.error(TAG, e.getMessage());
		}
		return resID;
	}

}
