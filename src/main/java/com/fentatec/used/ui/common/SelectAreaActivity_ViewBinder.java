package com.fentatec.used.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAreaActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return createUnbinder(finder, (SelectAreaActivity) source, unbinder);
  }

  public Unbinder createUnbinder(Finder finder, SelectAreaActivity target, Object source) {
    return new SelectAreaActivityUnbinder<>(target, finder, source);
  }
}
