/*
 * Stand-in for com.umeng.analytics.MobclickAgent of the Umeng analytics SDK, which is not
 * served. Analytics is not rebuilt: the settings are kept and events are counted nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private static UMAnalyticsConfig config;
    private static boolean debugMode;
    private static boolean catchUncaughtExceptions = true;
    private static boolean activityDurationTrack = true;

    public static class UMAnalyticsConfig {
        public final Context mContext;
        public final String mAppkey;
        public final String mChannelId;

        public UMAnalyticsConfig(Context context, String appkey, String channelId) {
            this.mContext = context;
            this.mAppkey = appkey;
            this.mChannelId = channelId;
        }
    }

    /**
     * Only keeps the config, unlike Umeng's agent, which starts its analytics with it.
     */
    public static void startWithConfigure(UMAnalyticsConfig umAnalyticsConfig) {
        config = umAnalyticsConfig;
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
        catchUncaughtExceptions = enable;
    }

    public static void openActivityDurationTrack(boolean open) {
        activityDurationTrack = open;
    }

    /** Records the event with the given id: analytics records nothing here. */
    public static void onEvent(Context context, String eventId) {
    }
}
