package com.fentatec.used.ui.my.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddressListFragment_ViewBinder implements ViewBinder<MyAddressListFragment> {
  @Override
  public Unbinder bind(Finder finder, MyAddressListFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, MyAddressListFragment target, Object source) {
    return new MyAddressListViewBinder<>(target, finder, source);
  }
}
