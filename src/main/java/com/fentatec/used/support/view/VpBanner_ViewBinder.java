package com.fentatec.used.support.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VpBanner_ViewBinder implements ViewBinder<VpBanner> {
  @Override
  public Unbinder bind(Finder finder, VpBanner target, Object source) {
    return new VpBanner_ViewBinding<>(target, finder, source);
  }
}
