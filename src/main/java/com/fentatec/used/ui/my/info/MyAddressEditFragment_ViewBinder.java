package com.fentatec.used.ui.my.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddressEditFragment_ViewBinder implements ViewBinder<MyAddressEditFragment> {
  @Override
  public Unbinder bind(Finder finder, MyAddressEditFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, MyAddressEditFragment target, Object source) {
    return new MyAddressEditViewBinder<>(target, finder, source);
  }
}
