package com.fentatec.used.ui.my.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseWalletFragment_ViewBinder implements ViewBinder<BaseWalletFragment> {
  @Override
  public Unbinder bind(final Finder finder, final BaseWalletFragment target, Object source) {
    return new WalletBaseBinder<BaseWalletFragment>(target, finder, source);
  }

  public Unbinder bindFragment(final Finder finder, final BaseWalletFragment target, Object source) {
    return new WalletBaseBinder<BaseWalletFragment>(target, finder, source);
  }
}
