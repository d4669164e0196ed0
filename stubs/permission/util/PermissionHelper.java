/*
 * Stand-in for PermissionsDispatcher's permission helper (PermissionUtils), which the app's
 * generated ActivityPermissions/FragmentPermissions call. The served artifact needs the
 * Android support library, which no registry here serves; this does the same checks on the
 * framework's API.
 */
package permission.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
