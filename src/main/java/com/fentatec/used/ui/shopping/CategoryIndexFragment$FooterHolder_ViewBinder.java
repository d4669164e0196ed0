package com.fentatec.used.ui.shopping;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryIndexFragment$FooterHolder_ViewBinder
    implements ViewBinder<CategoryIndexFragment.FooterHolder> {
  @Override
  public Unbinder bind(final Finder finder, final CategoryIndexFragment.FooterHolder target,
      Object source) {
    return new FooterHolderUnbinder<>(target, finder, source);
  }
}
