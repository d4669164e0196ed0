package com.fentatec.used.support.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategorySelectorView$Category2Holder_ViewBinder implements ViewBinder<CategorySelectorView.Category2Holder> {
  @Override
  public Unbinder bind(Finder finder, CategorySelectorView.Category2Holder target, Object source) {
    return new CategorySelectorView$Category2Holder_ViewBinding<>(target, finder, source);
  }
}
