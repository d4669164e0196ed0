package com.fentatec.used.ui.shopping;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaceReceiveActivity_ViewBinder implements ViewBinder<FaceReceiveActivity> {
  @Override
  public Unbinder bind(final Finder finder, final FaceReceiveActivity target, Object source) {
    return new FaceReceiveBinder<>(target, finder, source);
  }
}
