package com.fentatec.used.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCategoryFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return createUnbinder(finder, (SelectCategoryFragment) source, unbinder);
  }

  public Unbinder createUnbinder(Finder finder, SelectCategoryFragment target, Object source) {
    return new SelectCategoryFragmentUnbinder<>(target, finder, source);
  }
}
