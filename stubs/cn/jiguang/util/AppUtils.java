/*
 * Stand-in for cn.jiguang.util.AppUtils of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: device and app facts, hashing, and the broadcasts by which
 * the core SDK tells the push SDK of its state.
 */
package cn.jiguang.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;

public class AppUtils {

    private static final String TAG = "JCore";

    private static String random;

    /** The MD5 hash of the text, as upper-case hex; null when it cannot be computed. */
    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return StringUtils.bytesToString(digest);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encodeBytes(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The device token the server gave at registration (empty before it). */
    public static String getDeviceToken(Context context) {
        return StringUtils.nullToEmpty(cn.jiguang.core.config.AppInfo.getToken());
    }

    /** The SIM card's serial number, or "" when it cannot be read. */
    public static String getIcc(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return StringUtils.nullToEmpty(manager.getSimSerialNumber());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getUdid(Context context) {
        try {
            return StringUtils.nullToEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's version name, or "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return StringUtils.nullToEmpty(info.versionName);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** Tells the developer of a setup error (in the log). */
    public static void notifyError(Context context, String message, int code) {
        Log.e(TAG, "[" + code + "] " + message);
    }

    /** "major.minor.patch" as one number (major << 16 | minor << 8 | patch); 0 when unreadable. */
    public static int parseVersion(String version) {
        try {
            String[] parts = version.split("\\.");
            int value = 0;
            for (int i = 0; i < 3; i++) {
                value = value << 8 | (i < parts.length ? Integer.parseInt(parts[i].trim()) & 0xff : 0);
            }
            return value;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void saveRandom(Context context, String value) {
        random = value;
    }

    /** Broadcasts the action, with the bundle's extras, to the app's own receivers. */
    public static void sendAction(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Broadcasts the action with one string extra to the app's own receivers. */
    public static void sendValue(Context context, String action, String key, String value) {
        Intent intent = new Intent(action);
        intent.putExtra(key, value);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
