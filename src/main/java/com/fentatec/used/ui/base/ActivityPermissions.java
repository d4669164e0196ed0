package com.fentatec.used.ui.base;

import android.support.v4.app.ActivityCompat;

import com.obfuscator.strings.runtime.codec.DecryptStringKt;

import permission.util.PermissionHelper;

final class ActivityPermissions {

    private ActivityPermissions() {
    }

    private static final int REQUEST_FIRST = 0;

    private static final int REQUEST_SECOND = 1;

    private static final int REQUEST_THIRD = 2;

    private static final String[] PERMISSIONS_FIRST = {
            DecryptStringKt.decrypt("")
    };

    private static final String[] PERMISSIONS_SECOND = {
            DecryptStringKt.decrypt(""),
            DecryptStringKt.decrypt("")
    };

    private static final String[] PERMISSIONS_THIRD = {
            DecryptStringKt.decrypt(""),
            DecryptStringKt.decrypt(""),
            DecryptStringKt.decrypt(""),
            DecryptStringKt.decrypt(""),
            DecryptStringKt.decrypt(""),

    };

    static void requestFirstPermissions(BaseActivity activity) {
        if (PermissionHelper.hasSelfPermissions(activity, PERMISSIONS_FIRST)) {
            activity.withFirstPermissions();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_FIRST, REQUEST_FIRST);
        }
    }

    static void requestSecondPermissions(BaseActivity activity) {
        if (PermissionHelper.hasSelfPermissions(activity, PERMISSIONS_SECOND)) {
            activity.withSecondPermissions();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_SECOND, REQUEST_SECOND);
        }
    }

    static void requestThirdPermissions(BaseActivity activity) {
        if (PermissionHelper.hasSelfPermissions(activity, PERMISSIONS_THIRD)) {
            activity.withThirdPermissions();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_THIRD, REQUEST_THIRD);
        }
    }

    static void handlePermissionResult(BaseActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode){
            case REQUEST_FIRST:
                if (PermissionHelper.getTargetSdkVersion(activity) < 23 && !PermissionHelper.hasSelfPermissions(activity, PERMISSIONS_FIRST)) {//低于Android6.0时未授予的权限按拒绝处理
                    activity.onFirstPermissionsDenied();
                    return;
                }
                if (PermissionHelper.verifyPermissions(grantResults)) {
                    activity.withFirstPermissions();
                } else {
                    if (!PermissionHelper.shouldShowRequestPermissionRationale(activity, PERMISSIONS_FIRST)) {
                        activity.onFirstPermissionsNeverAskAgain();
                    } else {
                        activity.onFirstPermissionsDenied();
                    }
                }
                break;
            case REQUEST_SECOND:
                if (PermissionHelper.getTargetSdkVersion(activity) < 23 && !PermissionHelper.hasSelfPermissions(activity, PERMISSIONS_SECOND)) {
                    activity.onSecondPermissionsDenied();
                    return;
                }
                if (PermissionHelper.verifyPermissions(grantResults)) {
                    activity.withSecondPermissions();
                } else {
                    if (!PermissionHelper.shouldShowRequestPermissionRationale(activity, PERMISSIONS_SECOND)) {
                        activity.onSecondPermissionsNeverAskAgain();
                    } else {
                        activity.onSecondPermissionsDenied();
                    }
                }
                break;
            case REQUEST_THIRD:
                if (PermissionHelper.getTargetSdkVersion(activity) < 23 && !PermissionHelper.hasSelfPermissions(activity, PERMISSIONS_THIRD)) {
                    activity.onThirdPermissionsDenied();
                    return;
                }
                if (PermissionHelper.verifyPermissions(grantResults)) {
                    activity.withThirdPermissions();
                } else {
                    if (!PermissionHelper.shouldShowRequestPermissionRationale(activity, PERMISSIONS_THIRD)) {
                        activity.onThirdPermissionsNeverAskAgain();
                    } else {
                        activity.onThirdPermissionsDenied();
                    }
                }
                break;
        }
    }
}
