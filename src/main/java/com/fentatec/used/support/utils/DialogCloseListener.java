package com.fentatec.used.support.utils;

import android.app.Dialog;
import android.view.View;

final class DialogCloseListener implements View.OnClickListener {
    private final Dialog dialog;

    private DialogCloseListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final Dialog dialog) {
        return createInstance(dialog);
    }

    private static View.OnClickListener createInstance(final Dialog dialog) {
        return new DialogCloseListener(dialog);
    }

    @Override
    public void onClick(final View v) {
        DialogHelper.dismissDialogView(dialog, v);
    }
}
