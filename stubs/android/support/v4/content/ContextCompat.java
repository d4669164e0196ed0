/*
 * Stand-in for android.support.v4.content.ContextCompat (support-v4 25.x), which no registry here
 * serves. On the API level this project runs on, each helper is the framework call.
 */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static final Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static final int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
