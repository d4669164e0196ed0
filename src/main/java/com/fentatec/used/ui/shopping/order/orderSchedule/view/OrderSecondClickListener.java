package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import android.view.View;

final class OrderSecondClickListener implements View.OnClickListener {
  private final OrderScheduleMVPActivity activity;

  private OrderSecondClickListener(OrderScheduleMVPActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.openExpressDetail(view);
  }

  public static View.OnClickListener create(OrderScheduleMVPActivity activity) {
    return new OrderSecondClickListener(activity);
  }

  private static View.OnClickListener newInstance(OrderScheduleMVPActivity activity) {
    return new OrderSecondClickListener(activity);
  }
}
