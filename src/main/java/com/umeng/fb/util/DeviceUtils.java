package com.umeng.fb.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

import com.strings.codec.text.runtime.StringDecoder;

public class DeviceUtils {
    public static final int DEFAULT_TIME_ZONE_HOURS = 8;
    protected static final String LOG_TAG;
    private static final String NETWORK_MOBILE;
    private static final String NETWORK_WIFI;
    protected static final String UNKNOWN;

    static {
        UNKNOWN = StringDecoder.decode("");
        NETWORK_MOBILE = StringDecoder.decode("");
        NETWORK_WIFI = StringDecoder.decode("");
        LOG_TAG = DeviceUtils.class.getName();
    }

    public static String getDeviceId(Context context) {
        String deviceId;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (telephonyManager == null) {
            LogUtils.warn(LOG_TAG, StringDecoder.decode(""));
        }
        try {
            if (hasPermission(context, StringDecoder.decode(""))) {
                deviceId = telephonyManager.getDeviceId();
            } else {
                deviceId = "";
            }
        } catch (Exception e) {
            LogUtils.warn(LOG_TAG, StringDecoder.decode(""), e);
            deviceId = "";
        }
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.warn(LOG_TAG, StringDecoder.decode(""));
            deviceId = getMacAddress(context);
            if (TextUtils.isEmpty(deviceId)) {
                LogUtils.warn(LOG_TAG, StringDecoder.decode(""));
                deviceId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
                LogUtils.info(LOG_TAG, StringDecoder.decode("") + deviceId);
            }
        }
        return deviceId;
    }

    public static String getEncryptedDeviceId(Context context) {
        return CommonUtils.hashHex(getDeviceId(context));
    }

    public static boolean isPackageInstalled(String str, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static String getOperatorName(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            return telephonyManager == null ? UNKNOWN : telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
            return UNKNOWN;
        }
    }

    public static String getScreenResolution(Context context) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(displayMetrics);
            return String.valueOf(displayMetrics.heightPixels) + StringDecoder.decode("") + String.valueOf(displayMetrics.widthPixels);
        } catch (Exception e) {
            e.printStackTrace();
            return UNKNOWN;
        }
    }

    public static String[] getNetworkType(Context context) {
        String[] strArr = {UNKNOWN, UNKNOWN};
        try {
            if (context.getPackageManager().checkPermission(StringDecoder.decode(""), context.getPackageName()) != 0) {
                strArr[0] = UNKNOWN;
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (connectivityManager == null) {
                    strArr[0] = UNKNOWN;
                } else if (connectivityManager.getNetworkInfo(1) != null && connectivityManager.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
                    strArr[0] = NETWORK_WIFI;
                } else {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
                    if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        strArr[0] = NETWORK_MOBILE;
                        strArr[1] = networkInfo.getSubtypeName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strArr;
    }

    public static boolean isWifiConnected(Context context) {
        return NETWORK_WIFI.equals(getNetworkType(context)[0]);
    }

    public static Location getLocation(Context context) {
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(""))).getActiveNetworkInfo();
            return activeNetworkInfo != null ? activeNetworkInfo.isConnectedOrConnecting() : false;
        } catch (Exception unused) {
            return true;
        }
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
    }

    public static int getTimeZoneOffset(Context context) {
        try {
            Calendar calendar = Calendar.getInstance(getLocale(context));
            if (calendar != null) {
                return calendar.getTimeZone().getRawOffset() / 3600000;
            }
        } catch (Exception e) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(""), e);
        }
        return 8;
    }

    public static String[] getCountryAndLanguage(Context context) {
        String[] strArr = new String[2];
        try {
            Locale locale = getLocale(context);
            if (locale != null) {
                strArr[0] = locale.getCountry();
                strArr[1] = locale.getLanguage();
            }
            if (TextUtils.isEmpty(strArr[0])) {
                strArr[0] = UNKNOWN;
            }
            if (TextUtils.isEmpty(strArr[1])) {
                strArr[1] = UNKNOWN;
            }
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringDecoder.decode(""), e);
        }
        return strArr;
    }

    private static Locale getLocale(Context context) {
        Locale locale = null;
        try {
            Configuration configuration = new Configuration();
            Settings.System.getConfiguration(context.getContentResolver(), configuration);
            if (configuration != null) {
                locale = configuration.locale;
            }
        } catch (Exception unused) {
            LogUtils.error(LOG_TAG, StringDecoder.decode(""));
        }
        return locale == null ? Locale.getDefault() : locale;
    }

    public static String getMetaDataString(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo != null) {
                String value = applicationInfo.metaData.getString(StringDecoder.decode(""));
                if (value != null) {
                    return value.trim();
                }
                LogUtils.error(LOG_TAG, StringDecoder.decode(""));
            }
            return null;
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringDecoder.decode(""), e);
            return null;
        }
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode(""));
            if (hasPermission(context, StringDecoder.decode(""))) {
                return wifiManager.getConnectionInfo().getMacAddress();
            }
            LogUtils.warn(LOG_TAG, StringDecoder.decode(""));
            return "";
        } catch (Exception e) {
            LogUtils.warn(LOG_TAG, StringDecoder.decode("") + e.toString());
            return "";
        }
    }

    public static String getRealResolution(Context context) {
        int width;
        int height;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(displayMetrics);
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_SCREEN_DENSITIES) == 0) {
                width = getDisplayMetricsField(displayMetrics, StringDecoder.decode(""));
                height = getDisplayMetricsField(displayMetrics, StringDecoder.decode(""));
            } else {
                width = -1;
                height = -1;
            }
            if (width == -1 || height == -1) {
                width = displayMetrics.widthPixels;
                height = displayMetrics.heightPixels;
            }
            return new StringBuffer().append(width).append(StringDecoder.decode("")).append(height).toString();
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringDecoder.decode(""), e);
            return UNKNOWN;
        }
    }

    private static int getDisplayMetricsField(Object obj, String str) {
        try {
            Field field = DisplayMetrics.class.getDeclaredField(str);
            field.setAccessible(true);
            return field.getInt(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String getNetworkOperator(Context context) {
        String networkOperatorName;
        try {
            networkOperatorName = ((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getNetworkOperatorName();
        } catch (Exception e) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(""), e);
            networkOperatorName = UNKNOWN;
        }
        return networkOperatorName;
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(date);
    }

    public static String getCurrentDateTime() {
        return new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(new Date());
    }

    public static Date parseDateTime(String str) {
        try {
            return new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).parse(str);
        } catch (Exception unused) {
            return null;
        }
    }

    public static int getSecondsBetween(Date date, Date date2) {
        // order the dates so that date is the later one
        if (!date.after(date2)) {
            Date later = date2;
            date2 = date;
            date = later;
        }
        return (int) ((date.getTime() - date2.getTime()) / 1000);
    }

    public static String getMetaDataValue(Context context) {
        Object value;
        String str = UNKNOWN;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo == null || applicationInfo.metaData == null || (value = applicationInfo.metaData.get(StringDecoder.decode(""))) == null || (str = value.toString()) != null) {
                return str;
            }
            LogUtils.info(LOG_TAG, StringDecoder.decode(""));
            return UNKNOWN;
        } catch (Exception e) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(""));
            e.printStackTrace();
            return UNKNOWN;
        }
    }

    public static String getVersionCode(Context context) {
        String str;
        try {
            str = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            str = UNKNOWN;
        }
        return str;
    }

    public static String getVersionName(Context context) {
        String str;
        try {
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            str = UNKNOWN;
        }
        return str;
    }

    public static boolean hasPermission(Context context, String str) {
        return context.getPackageManager().checkPermission(str, context.getPackageName()) == 0;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppLabel(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static String getAppName(Context context) {
        CharSequence str;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException unused) {
        }
        if (applicationInfo != null) {
            str = packageManager.getApplicationLabel(applicationInfo);
        } else {
            str = "";
        }
        return (String) str;
    }

    public static boolean isDebuggable(Context context) {
        try {
            return (context.getApplicationInfo().flags & 2) != 0;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isChineseLocale(Context context) {
        return context.getResources().getConfiguration().locale.toString().equals(Locale.CHINA.toString());
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == 1;
    }

    public static String[] getGlInfo(GL10 gl10) {
        try {
            return new String[]{gl10.glGetString(7936), gl10.glGetString(7937)};
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringDecoder.decode(""), e);
            return new String[0];
        }
    }

    public static String getCpuInfo() {
        String str = null;
        try {
            FileReader fileReader = new FileReader(StringDecoder.decode(""));
            if (fileReader != null) {
                try {
                    BufferedReader bufferedReader = new BufferedReader(fileReader, 1024);
                    String readLine = bufferedReader.readLine();
                    bufferedReader.close();
                    fileReader.close();
                    str = readLine;
                } catch (IOException e) {
                    LogUtils.error(LOG_TAG, StringDecoder.decode(""), e);
                }
            }
        } catch (FileNotFoundException e2) {
            LogUtils.error(LOG_TAG, StringDecoder.decode(""), e2);
        }
        if (str != null) {
            return str.substring(str.indexOf(58) + 1).trim();
        }
        return str;
    }
}
