package com.fentatec.used.ui.shopping.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseShopDetailViewFrag_ViewBinder implements ViewBinder<BaseShopDetailViewFrag> {
    @Override
    public Unbinder bind(Finder finder, BaseShopDetailViewFrag target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, BaseShopDetailViewFrag target, Object source) {
        return new ShopDetailViewFragUnbinder<>(target, finder, source);
    }
}
