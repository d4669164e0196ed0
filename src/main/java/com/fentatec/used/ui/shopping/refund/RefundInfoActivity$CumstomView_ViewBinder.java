package com.fentatec.used.ui.shopping.refund;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundInfoActivity$CumstomView_ViewBinder implements ViewBinder<RefundInfoActivity.CumstomView> {
  @Override
  public Unbinder bind(Finder finder, RefundInfoActivity.CumstomView target, Object source) {
    return new RefundInfoCustomViewBinding<>(target, finder, source);
  }
}
