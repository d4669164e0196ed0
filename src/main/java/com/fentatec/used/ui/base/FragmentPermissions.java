package com.fentatec.used.ui.base;

import com.obfuscator.strings.runtime.codec.DecryptStringKt;

import permission.util.PermissionHelper;

final class FragmentPermissions {

    private FragmentPermissions() {
    }

    private static final int REQUEST_FIRST = 3;

    private static final int REQUEST_SECOND = 4;

    private static final String[] PERMISSIONS_FIRST = {
            DecryptStringKt.decrypt(""),
            DecryptStringKt.decrypt("")
    };

    private static final String[] PERMISSIONS_SECOND = {
            DecryptStringKt.decrypt("")
    };

    static void requestFirstPermissions(BaseFragment fragment) {
        if (PermissionHelper.hasSelfPermissions(fragment.getActivity(), PERMISSIONS_FIRST)) {
            fragment.withFirstPermissions();
        } else {
            fragment.requestPermissions(PERMISSIONS_FIRST, REQUEST_FIRST);
        }
    }

    static void requestSecondPermissions(BaseFragment fragment) {
        if (PermissionHelper.hasSelfPermissions(fragment.getActivity(), PERMISSIONS_SECOND)) {
            fragment.withSecondPermissions();
        } else {
            fragment.requestPermissions(PERMISSIONS_SECOND, REQUEST_SECOND);
        }
    }

    static void handlePermissionResult(BaseFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode){
            case REQUEST_FIRST:
                if (PermissionHelper.getTargetSdkVersion(fragment.getActivity()) < 23 && !PermissionHelper.hasSelfPermissions(fragment.getActivity(), PERMISSIONS_FIRST)) {//低于Android6.0时未授予的权限按拒绝处理
                    fragment.onFirstPermissionsDenied();
                    return;
                }
                if (PermissionHelper.verifyPermissions(grantResults)) {
                    fragment.withFirstPermissions();
                } else {
                    if (!PermissionHelper.shouldShowRequestPermissionRationale(fragment.getActivity(), PERMISSIONS_FIRST)) {
                        fragment.onFirstPermissionsNeverAskAgain();
                    } else {
                        fragment.onFirstPermissionsDenied();
                    }
                }
                break;
            case REQUEST_SECOND:
                if (PermissionHelper.getTargetSdkVersion(fragment.getActivity()) < 23 && !PermissionHelper.hasSelfPermissions(fragment.getActivity(), PERMISSIONS_SECOND)) {
                    fragment.onSecondPermissionsDenied();
                    return;
                }
                if (PermissionHelper.verifyPermissions(grantResults)) {
                    fragment.withSecondPermissions();
                } else {
                    if (!PermissionHelper.shouldShowRequestPermissionRationale(fragment.getActivity(), PERMISSIONS_SECOND)) {
                        fragment.onSecondPermissionsNeverAskAgain();
                    } else {
                        fragment.onSecondPermissionsDenied();
                    }
                }
                break;
        }
    }
}
