package com.fentatec.used.support.utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class UploadCancelCallback implements MaterialDialog.SingleButtonCallback {

    private static final UploadCancelCallback INSTANCE = new UploadCancelCallback();

    private UploadCancelCallback() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(final MaterialDialog dialog, final DialogAction which) {
        DialogHelper.onUploadCancel(dialog, which);
    }
}
