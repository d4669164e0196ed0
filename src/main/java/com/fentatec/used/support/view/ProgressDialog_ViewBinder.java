/*
 * Factory for ProgressDialog targets that passes target, finder and source unchanged to
 * ProgressDialog_ViewBinding and returns that binding as the Unbinder.
 */
package com.fentatec.used.support.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProgressDialog_ViewBinder implements ViewBinder<ProgressDialog> {
  @Override public Unbinder bind(Finder finder, ProgressDialog target, Object source) {
    return new ProgressDialog_ViewBinding<>(target, finder, source);
  }
}
