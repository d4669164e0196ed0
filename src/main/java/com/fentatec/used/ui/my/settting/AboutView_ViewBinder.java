package com.fentatec.used.ui.my.settting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutView_ViewBinder implements ViewBinder<AboutView> {
  @Override
  public Unbinder bind(Finder finder, AboutView target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, AboutView target, Object source) {
    return new AboutViewUnbinder<>(target, finder, source);
  }
}
