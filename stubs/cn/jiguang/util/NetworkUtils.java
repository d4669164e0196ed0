/*
 * Stand-in for cn.jiguang.util.NetworkUtils of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: the name of the active network.
 */
package cn.jiguang.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /** "wifi", "mobile" (or the mobile subtype's name), or "none" when there is no connection. */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            String subtype = info.getSubtypeName();
            return subtype == null || subtype.length() == 0 ? "mobile" : subtype.toLowerCase();
        } catch (Exception e) {
            return "none";
        }
    }
}
