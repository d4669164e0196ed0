package com.fentatec.used.ui.shopping.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressChoseActivity_ViewBinder implements ViewBinder<ExpressChoseActivity> {
  @Override
  public Unbinder bind(Finder finder, ExpressChoseActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, ExpressChoseActivity target, Object source) {
    return new ExpressChoseUnbinder<>(target, finder, source);
  }
}
