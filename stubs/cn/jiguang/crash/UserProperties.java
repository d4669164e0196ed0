/*
 * Stand-in for cn.jiguang.crash.UserProperties of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: the device facts a crash report carries.
 */
package cn.jiguang.crash;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

class UserProperties {

    static Map<String, String> collect(Context context) {
        Map<String, String> properties = new LinkedHashMap<String, String>();
        properties.put("model", String.valueOf(Build.MODEL));
        properties.put("manufacturer", String.valueOf(Build.MANUFACTURER));
        properties.put("os_version", String.valueOf(Build.VERSION.RELEASE));
        properties.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        return properties;
    }
}
