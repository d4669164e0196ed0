/*
 * ButterKnife ViewBinder for VerifyPhoneActivity: bind forwards to bindView, which returns a new
 * VerifyPhoneActivityUnbinder built from the target, finder and source objects.
 */
package com.fentatec.used.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyPhoneActivity_ViewBinder implements ViewBinder<VerifyPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, VerifyPhoneActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, VerifyPhoneActivity target,
      Object source) {
    return new VerifyPhoneActivityUnbinder<>(target, finder, source);
  }
}
