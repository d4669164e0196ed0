package com.fentatec.used.ui.home;

import android.view.View;

final class HomeTitleClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeTitleClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  private static View.OnClickListener createFromFragment(HomeFragment fragment) {
    return new HomeTitleClickListener(fragment);
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return createFromFragment(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.openPrivilegeCenter(view);
  }
}
