/*
 * ButterKnife entry point for the header of OtherHomePageFragment; it needs no Resources, so it
 * only passes the target, finder and source on.
 */
package com.fentatec.used.ui.my.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherHomePageFragment$HeadView_ViewBinder implements ViewBinder<OtherHomePageFragment.HeadView> {
  @Override
  public Unbinder bind(Finder finder, OtherHomePageFragment.HeadView target, Object source) {
    return new OtherHomePageHeadViewBinder<>(target, finder, source);
  }
}
