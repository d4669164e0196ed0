package com.fentatec.used.ui.my.trade;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProductPublishedActivity_ViewBinder implements ViewBinder<MyProductPublishedActivity> {
  @Override
  public Unbinder bind(Finder finder, MyProductPublishedActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MyProductPublishedActivity target, Object source) {
    return new MyProductPublishedActivityUnbinder<>(target, finder, source);
  }
}
