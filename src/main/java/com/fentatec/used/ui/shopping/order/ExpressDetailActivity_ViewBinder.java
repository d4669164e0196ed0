package com.fentatec.used.ui.shopping.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressDetailActivity_ViewBinder implements ViewBinder<ExpressDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ExpressDetailActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, ExpressDetailActivity target, Object source) {
    return new ExpressDetailUnbinder<>(target, finder, source);
  }
}
