package com.fentatec.used.ui.my;

import android.support.v4.widget.SwipeRefreshLayout;

final class MyFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final MyFragment fragment;

  private MyFragmentRefreshListener(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.refreshData();
  }

  public static SwipeRefreshLayout.OnRefreshListener create(MyFragment fragment) {
    return new MyFragmentRefreshListener(fragment);
  }

  private static SwipeRefreshLayout.OnRefreshListener newInstance(MyFragment fragment) {
    return new MyFragmentRefreshListener(fragment);
  }
}
