package com.fentatec.used.ui.common.verifyMobile;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseVerifyPhoneActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, Object target, Object source) {
    return createUnbinder(finder, (BaseVerifyPhoneActivity) target, source);
  }

  public Unbinder createUnbinder(final Finder finder, BaseVerifyPhoneActivity target, Object source) {
    return new BaseVerifyPhoneActivityUnbinder(target, finder, source);
  }
}
