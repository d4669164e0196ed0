package com.fentatec.used.ui.shopping.refund;

import com.fentatec.used.support.utils.DialogHelper;

final class RejectRefundCallback implements DialogHelper.ItemSelectCallback {
  private final RejectRefundActivity activity;

  private RejectRefundCallback(RejectRefundActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(boolean confirmed, int position, String item) {
    activity.updateReason(confirmed, position, item);
  }

  public static DialogHelper.ItemSelectCallback create(RejectRefundActivity activity) {
    return new RejectRefundCallback(activity);
  }
}
