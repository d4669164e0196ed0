/*
 * Stand-in for com.umeng.socialize.utils.ContextUtil of the Umeng share SDK, which is not
 * served: the application context the SDK keeps (set by UMShareAPI.get).
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
