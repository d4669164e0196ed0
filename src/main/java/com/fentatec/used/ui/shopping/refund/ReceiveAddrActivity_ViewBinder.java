package com.fentatec.used.ui.shopping.refund;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveAddrActivity_ViewBinder implements ViewBinder<ReceiveAddrActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiveAddrActivity target, Object source) {
    return new ReceiveAddrActivityBinding<>(target, finder, source);
  }
}
