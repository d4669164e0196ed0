/*
 * Forwards a dialog button press to OrderSchedulePresenter.onReceiveConfirmed, which starts the
 * receipt flow and then dismisses the dialog. Each instance keeps the presenter passed to create;
 * showReceiveDialog attaches one as the positive-button handler.
 */
package com.fentatec.used.ui.shopping.order.orderSchedule.presenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ReceiveConfirmListener implements MaterialDialog.SingleButtonCallback {
    private final OrderSchedulePresenter presenter;

    private ReceiveConfirmListener(OrderSchedulePresenter presenter) {
        this.presenter = presenter;
    }

    public static MaterialDialog.SingleButtonCallback create(OrderSchedulePresenter presenter) {
        return new ReceiveConfirmListener(presenter);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        presenter.onReceiveConfirmed(materialDialog, dialogAction);
    }
}
