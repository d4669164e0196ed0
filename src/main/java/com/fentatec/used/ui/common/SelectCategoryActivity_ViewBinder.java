package com.fentatec.used.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCategoryActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return createUnbinder(finder, (SelectCategoryActivity) source, unbinder);
  }

  public Unbinder createUnbinder(Finder finder, SelectCategoryActivity target, Object source) {
    return new SelectCategoryActivityUnbinder<>(target, finder, source);
  }
}
