package com.fentatec.used.ui.shopping.judge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JudgeActivity_ViewBinder implements ViewBinder<JudgeActivity> {
  @Override
  public Unbinder bind(Finder finder, JudgeActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, JudgeActivity target, Object source) {
    return new JudgeActivityUnbinder<>(target, finder, source);
  }
}
