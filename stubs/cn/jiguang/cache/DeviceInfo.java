/*
 * Stand-in for cn.jiguang.cache.DeviceInfo of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: what registration tells the server about the device.
 */
package cn.jiguang.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.UUID;

public class DeviceInfo {

    private static final DeviceInfo instance = new DeviceInfo();

    /** An id made for this device when the core SDK first runs in the process. */
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    public static DeviceInfo getInstance() {
        return instance;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return String.valueOf(Build.MODEL);
    }

    public String getManufacturer() {
        return String.valueOf(Build.MANUFACTURER);
    }

    public String getSystemVersion() {
        return String.valueOf(Build.VERSION.RELEASE);
    }

    /** 0 when offline, 1 on Wi-Fi, 2 on a mobile network, 3 on any other network. */
    public byte getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
            return (byte) (info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3);
        } catch (Exception e) {
            return 0;
        }
    }
}
