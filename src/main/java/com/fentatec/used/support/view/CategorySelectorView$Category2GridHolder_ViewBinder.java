package com.fentatec.used.support.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategorySelectorView$Category2GridHolder_ViewBinder implements ViewBinder<CategorySelectorView.Category2GridHolder> {
  @Override
  public Unbinder bind(Finder finder, CategorySelectorView.Category2GridHolder target, Object source) {
    return new CategorySelectorView$Category2GridHolder_ViewBinding<>(target, finder, source);
  }
}
