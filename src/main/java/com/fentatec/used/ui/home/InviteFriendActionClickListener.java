package com.fentatec.used.ui.home;

import android.view.View;

final class InviteFriendActionClickListener implements View.OnClickListener {
  private final InviteFriendFragment fragment;

  private InviteFriendActionClickListener(InviteFriendFragment fragment) {
    this.fragment = fragment;
  }

  private static View.OnClickListener createFromFragment(InviteFriendFragment fragment) {
    return new InviteFriendActionClickListener(fragment);
  }

  public static View.OnClickListener create(InviteFriendFragment fragment) {
    return createFromFragment(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onShareClick(view);
  }
}
