package com.fentatec.used.ui.shopping.detail.view;

import android.view.View;

import com.fentatec.used.network.model.AdItemBean;
import com.fentatec.used.support.view.VpBanner;

final class BannerItemClickListener
        implements VpBanner.OnItemClickListener {
    private final BaseShopDetailViewFrag frag;

    private BannerItemClickListener(BaseShopDetailViewFrag frag) {
        this.frag = frag;
    }

    private static VpBanner.OnItemClickListener createFrom(BaseShopDetailViewFrag target) {
        return new BannerItemClickListener(target);
    }

    @Override
    public void onClick(View view, AdItemBean itemBean, int position) {
        this.frag.handleBannerClick(view, itemBean, position);
    }

    public static VpBanner.OnItemClickListener create(BaseShopDetailViewFrag frag) {
        return createFrom(frag);
    }
}
