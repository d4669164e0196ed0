package com.fentatec.used.ui.home;

import android.view.View;

final class HomeRedbagClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeRedbagClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  private static View.OnClickListener createFromFragment(HomeFragment fragment) {
    return new HomeRedbagClickListener(fragment);
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return createFromFragment(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.scrollToTop(view);
  }
}
