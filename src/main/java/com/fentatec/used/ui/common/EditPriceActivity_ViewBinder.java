/*
 * ButterKnife ViewBinder for EditPriceActivity: bind forwards to bindView, which returns a new
 * EditPriceActivityUnbinder built from the target, finder and source.
 */
package com.fentatec.used.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPriceActivity_ViewBinder implements ViewBinder<EditPriceActivity> {
  @Override
  public Unbinder bind(Finder finder, EditPriceActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, EditPriceActivity target,
      Object source) {
    return new EditPriceActivityUnbinder<>(target, finder, source);
  }
}
