package com.fentatec.used.ui.shopping.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressInputActivity_ViewBinder implements ViewBinder<ExpressInputActivity> {
  @Override
  public Unbinder bind(Finder finder, ExpressInputActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, ExpressInputActivity target, Object source) {
    return new ExpressInputUnbinder<>(target, finder, source);
  }
}
