/*
 * Stand-in for cn.jiguang.cache.DeviceHashUtils of the JPush core SDK (jcore), which is not in
 * the project's copy of its internals: two hashes that stand for the device in analytics
 * reports, joined by a comma: one of the hardware build, one of the device id.
 */
package cn.jiguang.cache;

import android.os.Build;

import cn.jiguang.util.AppUtils;

public class DeviceHashUtils {

    public static String getDeviceHash() {
        return AppUtils.hash(Build.FINGERPRINT) + "," + AppUtils.hash(DeviceInfo.getInstance().getDeviceId());
    }
}
