/*
 * Stand-in for cn.jiguang.session.SharedPrefs of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: what the SDKs running on the core (push, analytics, share)
 * told it about themselves by their actions, such as their versions under their SdkType names.
 * Kept in memory for the process; reports carry it.
 */
package cn.jiguang.session;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class SharedPrefs {

    private static SharedPrefs instance;

    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public static synchronized SharedPrefs getInstance() {
        if (instance == null) {
            instance = new SharedPrefs();
        }
        return instance;
    }

    /** Makes sure the store exists before the static calls use it. */
    public static void init() {
        getInstance();
    }

    /** Keeps the action's string extras. */
    public static void store(Context context, String action, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        SharedPrefs prefs = getInstance();
        synchronized (prefs.values) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    prefs.values.put(key, (String) value);
                }
            }
        }
    }

    public static String getString(String key, String defaultValue) {
        SharedPrefs prefs = getInstance();
        synchronized (prefs.values) {
            String value = prefs.values.get(key);
            return value == null ? defaultValue : value;
        }
    }

    /** Puts what is kept into the report. */
    public void addReportInfo(JSONObject report) throws JSONException {
        synchronized (values) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                report.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
