package com.fentatec.used.ui.my.settting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FBfragment_ViewBinder implements ViewBinder<FBfragment> {
  @Override
  public Unbinder bind(Finder finder, FBfragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, FBfragment target, Object source) {
    return new FBfragmentUnbinder<>(target, finder, source);
  }
}
