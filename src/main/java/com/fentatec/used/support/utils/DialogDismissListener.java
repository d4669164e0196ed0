package com.fentatec.used.support.utils;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    private final Dialog dialog;

    private DialogDismissListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final Dialog dialog) {
        return createInstance(dialog);
    }

    private static View.OnClickListener createInstance(final Dialog dialog) {
        return new DialogDismissListener(dialog);
    }

    @Override
    public void onClick(final View v) {
        DialogHelper.dismissDialog(dialog, v);
    }
}
