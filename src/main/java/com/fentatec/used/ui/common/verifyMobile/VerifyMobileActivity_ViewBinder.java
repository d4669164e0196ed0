package com.fentatec.used.ui.common.verifyMobile;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyMobileActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, Object target, Object source) {
    return createUnbinder(finder, (VerifyMobileActivity) target, source);
  }

  public Unbinder createUnbinder(final Finder finder, VerifyMobileActivity target, Object source) {
    return new VerifyMobileActivityUnbinder(target, finder, source);
  }
}
