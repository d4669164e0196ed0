package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCustomView_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindOrderCustomView(finder, (OrderCustomView)target, source);
  }

  public Unbinder bindOrderCustomView(Finder finder, OrderCustomView target, Object source) {
    return new OrderCustomViewUnbinder<>(target, finder, source);
  }
}
