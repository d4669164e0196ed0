package com.fentatec.used.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectRightAgeActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return createUnbinder(finder, (SelectRightAgeActivity) source, unbinder);
  }

  public Unbinder createUnbinder(Finder finder, SelectRightAgeActivity target, Object source) {
    return new SelectRightAgeActivityUnbinder<>(target, finder, source);
  }
}
