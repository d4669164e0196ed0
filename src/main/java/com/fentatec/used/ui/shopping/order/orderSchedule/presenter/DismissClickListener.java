/*
 * Closes a material dialog when its button is pressed, delegating to
 * OrderSchedulePresenter.dismissDialog through one shared stateless instance; the presenter's
 * receipt confirmation dialog uses it for its negative button.
 */
package com.fentatec.used.ui.shopping.order.orderSchedule.presenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DismissClickListener implements MaterialDialog.SingleButtonCallback {
    private static final DismissClickListener INSTANCE = new DismissClickListener();
    private DismissClickListener() {

    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        OrderSchedulePresenter.dismissDialog(dialog, which);
    }
}
