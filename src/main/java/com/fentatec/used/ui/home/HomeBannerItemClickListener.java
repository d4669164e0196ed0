package com.fentatec.used.ui.home;

import android.view.View;

import com.fentatec.used.network.model.AdItemBean;
import com.fentatec.used.support.view.VpBanner;

final class HomeBannerItemClickListener implements VpBanner.OnItemClickListener {
  private final HomeFragment fragment;

  private HomeBannerItemClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  private static VpBanner.OnItemClickListener createFromFragment(HomeFragment fragment) {
    return new HomeBannerItemClickListener(fragment);
  }

  public static VpBanner.OnItemClickListener create(HomeFragment fragment) {
    return createFromFragment(fragment);
  }

  @Override
  public void onClick(View view, AdItemBean adItemBean, int i) {
    fragment.openAdItem(view, adItemBean, i);
  }
}
