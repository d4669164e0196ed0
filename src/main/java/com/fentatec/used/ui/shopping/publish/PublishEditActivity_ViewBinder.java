/*
 * ButterKnife entry point for PublishEditActivity; all binding work happens in the
 * PublishEditActivityUnbinder it returns.
 */
package com.fentatec.used.ui.shopping.publish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishEditActivity_ViewBinder implements ViewBinder<PublishEditActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishEditActivity target, Object source) {
    return new PublishEditActivityUnbinder<>(target, finder, source);
  }
}
