package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderScheduleMVPActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindOrderScheduleActivity(finder, (OrderScheduleMVPActivity)target, source);
  }

  public Unbinder bindOrderScheduleActivity(Finder finder, OrderScheduleMVPActivity target, Object source) {
    return new OrderScheduleUnbinder<>(target, finder, source);
  }
}
