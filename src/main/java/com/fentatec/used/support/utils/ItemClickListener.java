package com.fentatec.used.support.utils;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final DialogHelper.ItemSelectCallback callback;

    private ItemClickListener(final DialogHelper.ItemSelectCallback callback) {
        this.callback = callback;
    }

    public static View.OnClickListener create(final DialogHelper.ItemSelectCallback callback) {
        return createInstance(callback);
    }

    private static View.OnClickListener createInstance(final DialogHelper.ItemSelectCallback callback) {
        return new ItemClickListener(callback);
    }

    @Override
    public void onClick(final View v) {
        DialogHelper.onOptionClick(callback, v);
    }
}
