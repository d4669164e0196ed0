package com.fentatec.used.ui.my.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletAccountFragment_ViewBinder implements ViewBinder<MyWalletAccountFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MyWalletAccountFragment target, Object source) {
    return new WalletAccountFragmentBinder<MyWalletAccountFragment>(target, finder, source);
  }

  public Unbinder bindFragment(final Finder finder, final MyWalletAccountFragment target, Object source) {
    return new WalletAccountFragmentBinder<MyWalletAccountFragment>(target, finder, source);
  }
}
