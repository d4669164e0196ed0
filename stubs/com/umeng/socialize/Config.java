/*
 * Stand-in for com.umeng.socialize.Config of the Umeng share SDK, which is not served: its
 * global settings, with the SDK's defaults.
 */
package com.umeng.socialize;

public class Config {

    /** Whether resource images are decoded as RGB_565 (smaller) when loaded for a share. */
    public static boolean isLoadImgByCompress = true;

    /** How QQ shares also go to QZone: 0 = not, 1 = shown, 2 = hidden. */
    public static int QQWITHQZONE = 0;

    public static String appName = null;

    public static String EntityKey = null;

    private static String adapterSDK = "";
    private static String adapterSDKVersion = "";

    public static String getAdapterSDK() {
        return adapterSDK;
    }

    public static String getAdapterSDKVersion() {
        return adapterSDKVersion;
    }
}
