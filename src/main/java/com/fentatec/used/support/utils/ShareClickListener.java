package com.fentatec.used.support.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.fentatec.used.network.model.ShareInfoBean;
import com.umeng.socialize.UMShareListener;

final class ShareClickListener implements View.OnClickListener {

    private final Activity activity;
    private final ShareInfoBean bean;
    private final UMShareListener listener;
    private final Dialog dialog;

    private ShareClickListener(final Activity activity,
                               final ShareInfoBean bean,
                               final UMShareListener listener,
                               final Dialog dialog) {
        this.activity = activity;
        this.bean = bean;
        this.listener = listener;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final Activity activity,
                                              final ShareInfoBean bean,
                                              final UMShareListener listener,
                                              final Dialog dialog) {
        return createInstance(activity, bean, listener, dialog);
    }

    private static View.OnClickListener createInstance(final Activity activity,
                                                       final ShareInfoBean bean,
                                                       final UMShareListener listener,
                                                       final Dialog dialog) {
        return new ShareClickListener(activity, bean, listener, dialog);
    }

    @Override
    public void onClick(final View v) {
        DialogHelper.onShareOptionClick(activity, bean, listener, dialog, v);
    }
}
