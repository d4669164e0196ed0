package com.fentatec.used.ui.shopping.judge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookJudgeActivity_ViewBinder implements ViewBinder<LookJudgeActivity> {
  @Override
  public Unbinder bind(Finder finder, LookJudgeActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, LookJudgeActivity target, Object source) {
    return new LookJudgeActivityUnbinder<>(target, finder, source);
  }
}
