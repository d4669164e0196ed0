package com.fentatec.used.ui.shopping;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryFragment_ViewBinder implements ViewBinder<CategoryFragment> {
  @Override public Unbinder bind(Finder finder, CategoryFragment target, Object source) {
    return new CategoryFragmentUnbinder<>(target, finder, source);
  }
}
