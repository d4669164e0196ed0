package com.fentatec.used.support.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategorySelectorView$CategoryHolder_ViewBinder implements ViewBinder<CategorySelectorView.CategoryHolder> {
  @Override
  public Unbinder bind(Finder finder, CategorySelectorView.CategoryHolder target, Object source) {
    return new CategorySelectorView$CategoryHolder_ViewBinding<>(target, finder, source);
  }
}
