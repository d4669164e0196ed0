/*
 * Stand-in for cn.jiguang.core.config.AppInfo of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: the core SDK's state (registration, server addresses, the
 * cached server config, report settings). Here it is kept in memory for the process.
 */
package cn.jiguang.core.config;

import android.content.Context;

import cn.jiguang.handler.AuthType;

public class AppInfo {

    /** The server config is fetched again after this long. */
    private static final long CONFIG_LIFETIME = 24L * 60 * 60 * 1000;

    private static long appId;
    private static long juid;
    private static String token;
    private static String registrationId;
    private static String random;
    private static String appKey;
    private static String accountId;
    private static String secret = "";
    private static String appVersion = "";
    private static int registerCode = -1;
    private static int sid;
    private static long interval;
    private static long timeOffset;
    private static boolean reportEnabled = true;
    private static boolean crashReportEnabled = true;
    private static String reportField = "";
    private static String reportHost = "";
    private static String lastIp;
    private static int lastPort;
    private static String backupIp;
    private static int backupPort;
    private static String networkType;
    private static String cachedConfig;
    private static long configTime;
    private static AuthType authType;
    private static boolean sessionStarted;

    public static long getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getSecret() {
        return secret;
    }

    /** The id the server gave this device at registration; 0 before it. */
    public static long getJuid() {
        return juid;
    }

    /** The device token the server gave at registration. */
    public static String getToken() {
        return token;
    }

    public static String getAccountId() {
        return accountId;
    }

    /** Whether the device is registered. */
    public static boolean isReady() {
        return juid != 0 && token != null && token.length() > 0;
    }

    public static void saveRegisterCode(Context context, int code) {
        registerCode = code;
    }

    public static void saveRegistration(long newJuid, String newToken, String newRegistrationId,
                                        String newRandom, String newAppKey) {
        juid = newJuid;
        token = newToken;
        registrationId = newRegistrationId;
        random = newRandom;
        appKey = newAppKey;
    }

    public static void saveSid(int value) {
        sid = value;
    }

    public static void saveInterval(long value) {
        interval = value;
    }

    public static long getTimeOffset() {
        return timeOffset;
    }

    /** The server's time: this device's clock corrected by the offset. */
    public static long getCurrentTime() {
        return System.currentTimeMillis() + timeOffset;
    }

    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    public static boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public static void setCrashReportEnabled(boolean enabled) {
        crashReportEnabled = enabled;
    }

    public static String getReportField() {
        return reportField;
    }

    public static String getReportHost() {
        return reportHost;
    }

    public static String getLastIp() {
        return lastIp;
    }

    public static int getLastPort() {
        return lastPort;
    }

    public static void saveLastAddress(String ip, int port) {
        lastIp = ip;
        lastPort = port;
    }

    public static String getBackupIp() {
        return backupIp;
    }

    public static int getBackupPort() {
        return backupPort;
    }

    /** Whether the network type differs from the one seen last time; remembers the new one. */
    public static boolean isNetworkChanged(String type) {
        boolean changed = networkType == null || !networkType.equals(type);
        networkType = type;
        return changed;
    }

    public static boolean isConfigExpired() {
        return configTime == 0 || System.currentTimeMillis() - configTime > CONFIG_LIFETIME;
    }

    public static void updateConfigTime() {
        configTime = System.currentTimeMillis();
    }

    public static String getCachedConfig() {
        return cachedConfig;
    }

    /** Keeps the text of the server config last received. */
    public static void setCachedConfig(String config) {
        cachedConfig = config;
    }

    public static AuthType getAuthType(Context context) {
        return authType;
    }

    public static void setAuthType(Context context, AuthType type) {
        authType = type;
    }

    public static void onSessionStart() {
        sessionStarted = true;
    }

    public static void onSessionStop() {
        sessionStarted = false;
    }
}
