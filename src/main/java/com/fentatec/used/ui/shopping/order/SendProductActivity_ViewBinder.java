package com.fentatec.used.ui.shopping.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendProductActivity_ViewBinder  implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return createUnbinder(finder, (SendProductActivity) source, unbinder);
  }
  public Unbinder createUnbinder(Finder finder, SendProductActivity target,
    Object unbinder) {
    return new SendProductActivityBinder<>(target, finder, unbinder);
  }
}
