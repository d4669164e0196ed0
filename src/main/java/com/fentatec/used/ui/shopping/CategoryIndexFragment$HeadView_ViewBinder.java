package com.fentatec.used.ui.shopping;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryIndexFragment$HeadView_ViewBinder
    implements ViewBinder<CategoryIndexFragment.HeadView> {
  @Override
  public Unbinder bind(final Finder finder, final CategoryIndexFragment.HeadView target,
      Object source) {
    return new HeadViewBinder<>(target, finder, source);
  }
}
