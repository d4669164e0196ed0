package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserHomePageHolder_ViewBinder implements ViewBinder<UserHomePageHolder> {
  @Override public Unbinder bind(Finder finder, UserHomePageHolder target, Object source) {
    return new UserHomePageHolderBinder<>(target, finder, source);
  }
}
