package com.fentatec.used.support.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class PublishClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    private PublishClickListener(final Activity activity,
                                 final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final Activity activity,
                                              final Dialog dialog) {
        return createInstance(activity, dialog);
    }

    private static View.OnClickListener createInstance(final Activity activity,
                                                       final Dialog dialog) {
        return new PublishClickListener(activity, dialog);
    }

    @Override
    public void onClick(final View v) {
        DialogHelper.onPublishClick(activity, dialog, v);
    }
}
