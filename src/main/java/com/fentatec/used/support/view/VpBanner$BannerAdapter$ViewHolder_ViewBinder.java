package com.fentatec.used.support.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VpBanner$BannerAdapter$ViewHolder_ViewBinder implements ViewBinder<VpBanner.BannerAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VpBanner.BannerAdapter.ViewHolder target, Object source) {
    return new VpBanner$BannerAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
