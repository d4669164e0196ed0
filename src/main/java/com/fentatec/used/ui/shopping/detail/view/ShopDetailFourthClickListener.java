package com.fentatec.used.ui.shopping.detail.view;

import android.view.View;

final class ShopDetailFourthClickListener
        implements View.OnClickListener {
    private final BaseShopDetailViewFrag frag;

    private ShopDetailFourthClickListener(BaseShopDetailViewFrag frag) {
        this.frag = frag;
    }

    private static View.OnClickListener createFrom(BaseShopDetailViewFrag target) {
        return new ShopDetailFourthClickListener(target);
    }

    @Override
    public void onClick(View view) {
        this.frag.onRefreshClick(view);
    }

    public static View.OnClickListener create(BaseShopDetailViewFrag frag) {
        return createFrom(frag);
    }
}
