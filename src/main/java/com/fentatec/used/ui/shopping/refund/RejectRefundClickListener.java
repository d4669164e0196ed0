package com.fentatec.used.ui.shopping.refund;

import android.view.View;

final class RejectRefundClickListener implements View.OnClickListener {
  private final RejectRefundActivity activity;

  private RejectRefundClickListener(RejectRefundActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showReasonDialog(view);
  }

  public static View.OnClickListener create(RejectRefundActivity activity) {
    return new RejectRefundClickListener(activity);
  }
}
