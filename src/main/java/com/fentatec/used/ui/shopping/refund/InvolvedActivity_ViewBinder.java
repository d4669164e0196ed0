package com.fentatec.used.ui.shopping.refund;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class InvolvedActivity_ViewBinder implements ViewBinder<InvolvedActivity> {
  @Override public Unbinder bind(Finder finder, InvolvedActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, InvolvedActivity target, Object source) {
    return new InvolvedActivityUnbinder<>(target, finder, source);
  }
}
