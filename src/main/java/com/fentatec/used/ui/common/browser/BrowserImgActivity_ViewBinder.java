package com.fentatec.used.ui.common.browser;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrowserImgActivity_ViewBinder implements ViewBinder<BrowserImgActivity> {
  @Override
  public Unbinder bind(Finder finder, BrowserImgActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, BrowserImgActivity target, Object source) {
    return new BrowserImgActivityUnbinder<>(target, finder, source);
  }
}
