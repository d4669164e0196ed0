/*
 * Stand-in for cn.jiguang.analytics.prefs.PrefsStore of the JPush analytics SDK, which is not in
 * the project's copy of its internals: the analytics SDK's preferences (session times and id).
 */
package cn.jiguang.analytics.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private static final String NAME = "jiguang_analytics";

    private static final PrefsStore instance = new PrefsStore();

    public static PrefsStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public long getLong(Context context, String key, long defaultValue) {
        try {
            return prefs(context).getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public String getString(Context context, String key, String defaultValue) {
        try {
            return prefs(context).getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
