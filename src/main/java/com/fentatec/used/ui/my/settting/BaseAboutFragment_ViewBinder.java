package com.fentatec.used.ui.my.settting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseAboutFragment_ViewBinder implements ViewBinder<BaseAboutFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseAboutFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, BaseAboutFragment target, Object source) {
    return new BaseAboutFragmentUnbinder<>(target, finder, source);
  }
}
