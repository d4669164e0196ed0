package com.fentatec.used.ui.my.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletFragment_ViewBinder implements ViewBinder<MyWalletFragment> {
    @Override
    public Unbinder bind(Finder finder, MyWalletFragment target, Object source) {
        return createBinder(finder, target, source);
    }

    public Unbinder createBinder(Finder finder, MyWalletFragment target, Object source) {
        return new MyWalletFragmentBinder(target, finder, source);
    }
}
