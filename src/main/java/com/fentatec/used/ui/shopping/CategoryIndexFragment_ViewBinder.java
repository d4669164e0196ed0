package com.fentatec.used.ui.shopping;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryIndexFragment_ViewBinder
    implements ViewBinder<CategoryIndexFragment> {
  @Override
  public Unbinder bind(final Finder finder, final CategoryIndexFragment target, Object source) {
    return new CategoryIndexBinder<>(target, finder, source);
  }
}
