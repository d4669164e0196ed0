/*
 * Binds an InviteFriendFragment.InviteViewHolder by returning a new InviteViewHolderViewBinder,
 * built from the target, finder and source, as its Unbinder.
 */
package com.fentatec.used.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriendFragment$InviteViewHolder_ViewBinder implements ViewBinder<InviteFriendFragment.InviteViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InviteFriendFragment.InviteViewHolder target, Object source) {
    return new InviteViewHolderViewBinder<>(target, finder, source);
  }
}
