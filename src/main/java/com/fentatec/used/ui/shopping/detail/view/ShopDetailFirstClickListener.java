package com.fentatec.used.ui.shopping.detail.view;

import android.view.View;

final class ShopDetailFirstClickListener
        implements View.OnClickListener {
    private final BaseShopDetailViewFrag frag;

    private ShopDetailFirstClickListener(BaseShopDetailViewFrag frag) {
        this.frag = frag;
    }

    private static View.OnClickListener createFrom(BaseShopDetailViewFrag target) {
        return new ShopDetailFirstClickListener(target);
    }

    @Override
    public void onClick(View view) {
        this.frag.onCallClick(view);
    }

    public static View.OnClickListener create(BaseShopDetailViewFrag frag) {
        return createFrom(frag);
    }
}
