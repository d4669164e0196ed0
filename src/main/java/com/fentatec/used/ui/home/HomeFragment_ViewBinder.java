/*
 * Binds a HomeFragment by returning a new HomeFragmentViewBinder, built from target, finder and
 * source, as its Unbinder.
 */
package com.fentatec.used.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragmentViewBinder<>(target, finder, source);
  }
}
