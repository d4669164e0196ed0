package com.fentatec.used.ui.my.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindAccountFragment_ViewBinder implements ViewBinder<BindAccountFragment> {
  @Override
  public Unbinder bind(Finder finder, final BindAccountFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, BindAccountFragment target, Object source) {
    return new BindAccountUnbinder<>(target, finder, source);
  }
}
