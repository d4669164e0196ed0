/*
 * ViewBinder for WebFragment: bind delegates to bindFragment, which returns a WebFragmentUnbinder
 * whose constructor performs the view lookups, so the caller's Unbinder later clears them.
 */
package com.fentatec.used.ui.common.webBrowser;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebFragment_ViewBinder implements ViewBinder<WebFragment> {
  @Override
  public Unbinder bind(Finder finder, WebFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, WebFragment target, Object source) {
    return new WebFragmentUnbinder<>(target, finder, source);
  }
}
