package com.fentatec.used.ui.shopping.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressComActivity_ViewBinder implements ViewBinder<ExpressComActivity> {
  @Override
  public Unbinder bind(Finder finder, ExpressComActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, ExpressComActivity target, Object source) {
    return new ExpressComUnbinder<>(target, finder, source);
  }
}
