package com.fentatec.used.support.utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class UploadRetryCallback implements MaterialDialog.SingleButtonCallback {

    private static final UploadRetryCallback INSTANCE = new UploadRetryCallback();

    private UploadRetryCallback() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(final MaterialDialog dialog, final DialogAction which) {
        DialogHelper.onUploadRetry(dialog, which);
    }
}
