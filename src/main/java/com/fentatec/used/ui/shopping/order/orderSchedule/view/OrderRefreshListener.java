package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import android.support.v4.widget.SwipeRefreshLayout;

final class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final OrderScheduleMVPActivity activity;

  private OrderRefreshListener(OrderScheduleMVPActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh() {
    activity.refreshDetail();
  }

  public static SwipeRefreshLayout.OnRefreshListener create(OrderScheduleMVPActivity activity) {
    return new OrderRefreshListener(activity);
  }

  private static SwipeRefreshLayout.OnRefreshListener newInstance(OrderScheduleMVPActivity activity) {
    return new OrderRefreshListener(activity);
  }
}
