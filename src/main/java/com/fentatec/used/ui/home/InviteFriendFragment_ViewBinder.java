package com.fentatec.used.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds an InviteFriendFragment by returning a new InviteFriendFragmentViewBinder, built from
 * target, finder and source.
 */
public final class InviteFriendFragment_ViewBinder implements ViewBinder<InviteFriendFragment> {
  @Override
  public Unbinder bind(Finder finder, InviteFriendFragment target, Object source) {
    return new InviteFriendFragmentViewBinder<>(target, finder, source);
  }
}
