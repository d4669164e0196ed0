package com.fentatec.used.ui.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseRvFragment_ViewBinder implements ViewBinder<BaseRvFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseRvFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, final BaseRvFragment target, Object source) {
    return new BaseRvFragmentUnbinder<>(target, finder, source);
  }
}
