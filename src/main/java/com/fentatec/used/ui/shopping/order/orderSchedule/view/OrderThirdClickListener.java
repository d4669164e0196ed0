package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import android.view.View;

final class OrderThirdClickListener implements View.OnClickListener {
  private final OrderScheduleMVPActivity activity;

  private OrderThirdClickListener(OrderScheduleMVPActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.openRedBagList(view);
  }

  public static View.OnClickListener create(OrderScheduleMVPActivity activity) {
    return new OrderThirdClickListener(activity);
  }

  private static View.OnClickListener newInstance(OrderScheduleMVPActivity activity) {
    return new OrderThirdClickListener(activity);
  }
}
