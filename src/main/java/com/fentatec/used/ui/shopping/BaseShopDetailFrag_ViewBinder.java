/*
 * Connects ButterKnife to BaseShopDetailFrag: bind delegates to bindFrag, which returns a new
 * BaseShopDetailFrag_ViewBinding built from the fragment, finder and source as the Unbinder.
 */
package com.fentatec.used.ui.shopping;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseShopDetailFrag_ViewBinder implements ViewBinder<BaseShopDetailFrag> {
  @Override
  public Unbinder bind(Finder finder, BaseShopDetailFrag target, Object source) {
    return bindFrag(finder, target, source);
  }

  public Unbinder bindFrag(Finder finder, BaseShopDetailFrag frag, Object source) {
    return new BaseShopDetailFrag_ViewBinding<>(frag, finder, source);
  }
}
