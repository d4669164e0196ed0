package com.fentatec.used.ui.shopping;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryChildFragment_ViewBinder implements ViewBinder<CategoryChildFragment> {
  @Override public Unbinder bind(Finder finder, CategoryChildFragment target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new CategoryChildFragmentUnbinder<>(target, finder, source, res);
  }
}
