package com.fentatec.used.ui.shopping.refund;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundInfoActivity_ViewBinder implements ViewBinder<RefundInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, RefundInfoActivity target, Object source) {
    return new RefundInfoActivityBinding<>(target, finder, source);
  }
}
