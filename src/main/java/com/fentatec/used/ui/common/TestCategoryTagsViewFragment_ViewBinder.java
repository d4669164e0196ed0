package com.fentatec.used.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestCategoryTagsViewFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return createUnbinder(finder, (TestCategoryTagsViewFragment) source, unbinder);
  }

  public Unbinder createUnbinder(Finder finder, TestCategoryTagsViewFragment target,
      Object source) {
    return new TestCategoryTagsViewFragmentUnbinder<>(target, finder, source);
  }
}
