package com.fentatec.used.ui.shopping.detail.view;

import android.view.View;

final class ShopDetailThirdClickListener
        implements View.OnClickListener {
    private final BaseShopDetailViewFrag frag;

    private ShopDetailThirdClickListener(BaseShopDetailViewFrag frag) {
        this.frag = frag;
    }

    private static View.OnClickListener createFrom(BaseShopDetailViewFrag target) {
        return new ShopDetailThirdClickListener(target);
    }

    @Override
    public void onClick(View view) {
        this.frag.showTipDialog(view);
    }

    public static View.OnClickListener create(BaseShopDetailViewFrag frag) {
        return createFrom(frag);
    }
}
