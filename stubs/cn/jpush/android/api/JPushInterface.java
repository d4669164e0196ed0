/*
 * Stand-in for cn.jpush.android.api.JPushInterface of the old JPush public API (before 3.0.7),
 * which is not served. The push server is not rebuilt. init gives the device a registration id
 * (kept in the app's preferences) and announces it with the SDK's REGISTRATION broadcast;
 * setAlias keeps the alias. A push reaches the app as the SDK's broadcast, with the SDK's
 * action and extra names below, to the receiver the manifest registers for them; deliver()
 * sends one.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";

    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (prefs(context).getString(KEY_REGISTRATION_ID, null) == null) {
            String rid = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs(context).edit().putString(KEY_REGISTRATION_ID, rid).apply();
            Bundle extras = new Bundle();
            extras.putString(EXTRA_REGISTRATION_ID, rid);
            deliver(context, ACTION_REGISTRATION_ID, extras);
        }
        if (debugMode) {
            Log.d(TAG, "init, registration id " + getRegistrationID(context));
        }
    }

    /** The device's registration id, or "" before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** Sets the device's alias ("" clears it) and tells the callback, if any: 0 = success. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        // This stub saves the alias and reports 0 at once, with no server and no checks. The SDK
        // answers later through the callback and can report error codes, for example on a timeout
        // or an invalid alias.
        prefs(context).edit().putString(KEY_ALIAS, alias == null ? "" : alias).apply();
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    /** Resumes push after stopPush; this stand-in's push is never stopped. */
    public static void resumePush(Context context) {
        if (debugMode) {
            Log.d(TAG, "resumePush");
        }
    }

    /**
     * The stand-in's own (the SDK's service does this when a push arrives): sends the app the
     * broadcast for a push, with the given action (ACTION_*) and extras (EXTRA_* keys), to the
     * app's package, with the package name as category as the SDK does.
     */
    public static void deliver(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }
}
