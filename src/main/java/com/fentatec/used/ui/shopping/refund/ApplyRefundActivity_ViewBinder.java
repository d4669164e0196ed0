package com.fentatec.used.ui.shopping.refund;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ApplyRefundActivity_ViewBinder implements ViewBinder<ApplyRefundActivity> {
  @Override public Unbinder bind(Finder finder, ApplyRefundActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, ApplyRefundActivity target, Object source) {
    return new ApplyRefundActivityUnbinder<>(target, finder, source);
  }
}
