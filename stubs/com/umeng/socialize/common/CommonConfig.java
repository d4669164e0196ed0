/*
 * Stand-in for com.umeng.socialize.common.CommonConfig of the Umeng share SDK, which is not
 * served: settings shared by the SDK's parts.
 */
package com.umeng.socialize.common;

public class CommonConfig {

    /** The channel the app is distributed through; when empty the manifest's meta-data is read. */
    public static String channel = "";

    public static boolean supportTablet = false;
}
