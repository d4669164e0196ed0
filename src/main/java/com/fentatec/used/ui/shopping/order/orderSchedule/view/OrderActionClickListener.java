package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import android.view.View;

final class OrderActionClickListener implements View.OnClickListener {
  private final OrderScheduleMVPActivity activity;

  private OrderActionClickListener(OrderScheduleMVPActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.openChat(view);
  }

  public static View.OnClickListener create(OrderScheduleMVPActivity activity) {
    return new OrderActionClickListener(activity);
  }

  private static View.OnClickListener newInstance(OrderScheduleMVPActivity activity) {
    return new OrderActionClickListener(activity);
  }
}
