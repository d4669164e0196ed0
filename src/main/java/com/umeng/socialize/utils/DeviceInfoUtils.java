package com.umeng.socialize.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.encrypted.strings.runtime.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class DeviceInfoUtils {
	protected static final String TAG = StringDecoder.decode("");
	public static Context appContext;
	protected static final String UNKNOWN_NETWORK = StringDecoder
			.decode("");
	private static final String MOBILE_NETWORK = StringDecoder.decode("");
	private static final String WIFI_NETWORK = StringDecoder.decode("");
	public static final int DEFAULT_SIZE = 8;
	public static final boolean DEBUG = false;

	/**
	 * 检查包名的上应用是否已经安装
	 * 
	 * @param packagename
	 *            包名
	 * @param context
	 *            Context
	 * @return 包已经装了就返回true, else false.
	 */
	public static boolean isPackageInstalled(String packagename,
			Context context) {
		boolean isInstalled = false;
		if (context != null) {
			final PackageManager pm = context.getPackageManager();
			try {
				pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
				isInstalled = true;
			} catch (PackageManager.NameNotFoundException e) {
				isInstalled = false;
			}
		}
		return isInstalled;
	}

	/**
	 * 获取应用版本名
	 * 
	 * @param packagename
	 *            包名
	 * @param context
	 *            Context
	 * @return 应用版本名(versionName), else null.
	 */
	public static String getAppVersionName(String packagename, Context context) {
		String versionName = null;
		try {
			versionName = context.getPackageManager().getPackageInfo(
					packagename, 0).versionName;
		} catch (Exception e) {
		}
		return versionName;
	}

	public static boolean isChinaLocale(Context context) {
		return context.getResources().getConfiguration().locale.toString()
				.equals(Locale.CHINA.toString());
	}

	public static boolean hasPermission(Context context, String permission) {
		return context.getPackageManager().checkPermission(permission,
				context.getPackageName()) == 0;
	}

	public static String getDeviceId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(StringDecoder.decode(""));
		if (telephonyManager == null) {
			DebugLog.logWarn(TAG, StringDecoder.decode(""));
		}
		String s;
		try {
			if (hasPermission(context, StringDecoder.decode(""))) {
				s = telephonyManager.getDeviceId();
			} else {
				s = "";
			}
		} catch (Exception e) {
			DebugLog.logWarnException(TAG, StringDecoder.decode(""),
					e);
			s = "";
		}
		if (TextUtils.isEmpty(s)) {
			DebugLog.logWarn(TAG, StringDecoder.decode(""));
			s = getMacAddress(context);
			if (TextUtils.isEmpty(s)) {
				DebugLog.logWarn(
						TAG,
						StringDecoder
								.decode("FDAzCiQldictES4jHFhyPDsFYSAlcwt8HwtZHQYjI0Y1LnYmMVR6ERJeJyM/SAAPEgENeB4dPnlyODQVNSQ3N2w="));
				s = Settings.Secure
						.getString(context.getContentResolver(), StringDecoder
								.decode("Mz8+FC4oMgwrVQ=="));
				DebugLog.logWarn(TAG,
						StringDecoder.decode("")
								+ s);
				if (TextUtils.isEmpty(s)) {
					s = getSystemProperty();
				}
			}
		}
		return s;
	}

	public static String getSystemProperty() {
		String value = null;
		try {
			Class<?> propertiesClass = Class.forName(StringDecoder.decode(""));
			String[] args = new String[2];
			String key = StringDecoder.decode("");
			args[0] = key;
			String defaultValue = StringDecoder.decode("");
			args[1] = defaultValue;
			value = (String) propertiesClass.getMethod(StringDecoder.decode(""),
					new Class[] { String.class, String.class }).invoke(
					propertiesClass, args);
		} catch (Exception e) {
		}
		return (String) value;
	}

	public static String[] getNetworkType(Context context) {
		String[] strings = { UNKNOWN_NETWORK, UNKNOWN_NETWORK };
		if (context
				.getPackageManager()
				.checkPermission(
						StringDecoder
								.decode("Mz8+FC4oMn0yVCgvHk4hODUIbwAVEAdiCR05eAYGFTQKHgUHA2Uf"),
						context.getPackageName()) != 0)
			strings[0] = UNKNOWN_NETWORK;
		else {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(StringDecoder.decode(""));
			if (connectivityManager == null){
				strings[0] = UNKNOWN_NETWORK;
            }
			else if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
					&& connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED){
				strings[0] = WIFI_NETWORK;
            }
			else {
				NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
					strings[0] = MOBILE_NETWORK;
					strings[1] = info.getSubtypeName();
				}
			}
		}
		return strings;
	}

	public static boolean isWifi(Context context) {
		return WIFI_NETWORK.equals(getNetworkType(context)[0]);
	}


	public static boolean isNetworkAvailable(Context context) {
		boolean available = true;
		try {
			NetworkInfo networkInfo = ((ConnectivityManager) context
					.getSystemService(StringDecoder.decode(""))).getActiveNetworkInfo();
			if (networkInfo != null)
				available = networkInfo.isConnectedOrConnecting();
			else
				available = false;
		} catch (Exception e) {
		}
		return available;
	}

	public static boolean isNetworkConnected(Context context) {
		return (hasPermission(
				context,
				StringDecoder
						.decode("Mz8+FC4oMn0yVCgvHk4hODUIbwAVEAdiCR05eAYGFTQKHgUHA2Uf")))
				&& (isNetworkAvailable(context));
	}

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(StringDecoder
				.decode("Pz4vCDUkMg=="));
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				StringDecoder.decode(""));
	}

	public static String getMacAddress(Context context) {
		String result = "";
		try {
			result = readMacAddressFromFiles();
			if (TextUtils.isEmpty(result))
				DebugLog.logWarn(
						TAG,
						StringDecoder
								.decode("ET4vCiVhODw2ET0nAx0/MDlGICUyISdCKWwsUz1xKgMzLD8gMVg1LFdcPDUoCSgleCMnQzcrBE47PjRIAAIVFhFiBRU+exsOCTIAFRM="));
		} catch (Exception e) {
			DebugLog.logWarn(TAG, StringDecoder
					.decode("ET4vCiVhODw2ET0nAx0/MDlGICUyISdCKWw=")
					+ e.toString());
		}
		return result;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	private static String readMacAddressFromFiles() {
		String pathFiles[] = {
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder
						.decode("fSIjFW4lMyUrUj8xWEs7Iy4TIC15PSdFdTUbXDxhdQclJSQ2MUI=") };
		for (int i = 0; i < pathFiles.length; i++) {
			// a failing path is logged and the next one is tried
			try {
				String str = readFirstLine(pathFiles[i]);
				if (str != null) {
					return str;
				}
			} catch (Exception e1) {
				DebugLog.logErrorException(
						TAG,
						StringDecoder
								.decode("PSE/CGEnPz8nEXoEFlQ+ND4="), e1);
			}
		}
		return null;
	}

	private static String readFirstLine(String path)
			throws FileNotFoundException {

		String readLine = null;
		FileReader reader = new FileReader(path);
		if (reader != null) {
			BufferedReader bufferedReader = null;
			try {
				bufferedReader = new BufferedReader(reader, 1024);
				readLine = bufferedReader.readLine();
			} catch (IOException e1) {
				DebugLog.logErrorException(
						TAG,
						StringDecoder
								.decode("ET4vCiVhODw2ESgnFllyNygJLGEwOi5Ueg==")
								+ path, e1);
			} finally {
				if (reader != null)
					try {
						reader.close();
					} catch (IOException readerCloseException) {
						readerCloseException.printStackTrace();
					}
				if(bufferedReader!=null)
					try {
						bufferedReader.close();
					} catch (IOException bufferedReaderCloseException) {
						bufferedReaderCloseException.printStackTrace();
					}
			}

		}
		return readLine;
	}
}
