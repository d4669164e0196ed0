/*
 * Stand-in for android.support.v4.app.ActivityCompat (support-v4 25.x), which no registry here
 * serves. Runtime permissions go straight to the framework Activity.
 */
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    /**
     * Always calls the framework, unlike the library, which handles pre-23 itself.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
