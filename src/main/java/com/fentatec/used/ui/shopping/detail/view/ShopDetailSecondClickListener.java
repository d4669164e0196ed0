package com.fentatec.used.ui.shopping.detail.view;

import android.view.View;

final class ShopDetailSecondClickListener
        implements View.OnClickListener {
    private final BaseShopDetailViewFrag frag;

    private ShopDetailSecondClickListener(BaseShopDetailViewFrag frag) {
        this.frag = frag;
    }

    private static View.OnClickListener createFrom(BaseShopDetailViewFrag target) {
        return new ShopDetailSecondClickListener(target);
    }

    @Override
    public void onClick(View view) {
        this.frag.onCommentClick(view);
    }

    public static View.OnClickListener create(BaseShopDetailViewFrag frag) {
        return createFrom(frag);
    }
}
