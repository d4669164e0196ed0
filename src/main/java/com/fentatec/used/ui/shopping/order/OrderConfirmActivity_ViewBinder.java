package com.fentatec.used.ui.shopping.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderConfirmActivity_ViewBinder  implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return createUnbinder(finder, (OrderConfirmActivity) source, unbinder);
  }
  public Unbinder createUnbinder(Finder finder, OrderConfirmActivity target,
    Object unbinder) {
    return new OrderConfirmActivityBinder<>(target, finder, unbinder);
  }
}
