package com.fentatec.used.ui.shopping.refund;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RejectRefundActivity_ViewBinder implements ViewBinder<RejectRefundActivity> {
  @Override
  public Unbinder bind(Finder finder, RejectRefundActivity target, Object source) {
    return new RejectRefundActivityBinding<>(target, finder, source);
  }
}
