package com.fentatec.used.ui.my.wallet;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletTakeCashFragment_ViewBinder implements ViewBinder<MyWalletTakeCashFragment> {
    @Override
    public Unbinder bind(Finder finder, MyWalletTakeCashFragment target, Object source) {
        return createBinder(finder, target, source);
    }

    public Unbinder createBinder(Finder finder, MyWalletTakeCashFragment target, Object source) {
        Resources res = finder.getContext(source).getResources();
        return new MyWalletTakeCashFragmentBinder<>(target, finder, source, res);
    }
}
