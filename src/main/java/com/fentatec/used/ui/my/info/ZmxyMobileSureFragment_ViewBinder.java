/*
 * ButterKnife entry point for ZmxyMobileSureFragment; it binds views only, so no Resources are
 * passed to ZmxyMobileSureViewBinder.
 */
package com.fentatec.used.ui.my.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZmxyMobileSureFragment_ViewBinder implements ViewBinder<ZmxyMobileSureFragment> {
  @Override
  public Unbinder bind(Finder finder, ZmxyMobileSureFragment target, Object source) {
    return new ZmxyMobileSureViewBinder<>(target, finder, source);
  }
}
