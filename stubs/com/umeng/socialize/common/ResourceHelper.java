/*
 * Stand-in for com.umeng.socialize.common.ResourceHelper of the Umeng share SDK, which is not
 * served: looks up the app's resources by type and name.
 */
package com.umeng.socialize.common;

import android.content.Context;

public class ResourceHelper {

    private static ResourceHelper instance;

    private final Context context;

    private ResourceHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ResourceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceHelper(context);
        }
        return instance;
    }

    /** The id of the resource of the given type ("drawable", "id", "layout", ...) and name; 0 if none. */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The string resource of the given name; "" when there is none. */
    public static String getString(Context context, String name) {
        int id = getResourceId(context, "string", name);
        return id == 0 ? "" : context.getString(id);
    }

    public int getColorId(String name) {
        return getResourceId(context, "color", name);
    }

    public int getDimenId(String name) {
        return getResourceId(context, "dimen", name);
    }
}
