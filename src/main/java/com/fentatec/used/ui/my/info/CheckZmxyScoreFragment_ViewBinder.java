package com.fentatec.used.ui.my.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckZmxyScoreFragment_ViewBinder implements ViewBinder<CheckZmxyScoreFragment> {
  @Override
  public Unbinder bind(Finder finder, final CheckZmxyScoreFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, CheckZmxyScoreFragment target, Object source) {
    return new CheckZmxyScoreUnbinder<>(target, finder, source);
  }
}
