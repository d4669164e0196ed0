/*
 * Stand-in for com.umeng.socialize.net.utils.ParamKeys of the Umeng share SDK, which is not
 * served: parameter names of a shared media object.
 */
package com.umeng.socialize.net.utils;

public class ParamKeys {

    public static final String KEY_TITLE = "title";

    public static final String KEY_MEDIA_TYPE = "media_type";

    public static final String KEY_DESCRIPTION = "description";

    public static final String KEY_SUMMARY = "summary";
}
