package com.fentatec.used.ui.shopping.detail.view;

import com.fentatec.used.support.view.TitleBarLayout;

final class TitleBarActionListener
        implements TitleBarLayout.ActionListener {
    private final BaseShopDetailViewFrag frag;

    private TitleBarActionListener(BaseShopDetailViewFrag frag) {
        this.frag = frag;
    }

    private static TitleBarLayout.ActionListener createFrom(BaseShopDetailViewFrag target) {
        return new TitleBarActionListener(target);
    }

    @Override
    public void onActionPerformed(int action) {
        this.frag.onActionClick(action);
    }

    public static TitleBarLayout.ActionListener create(BaseShopDetailViewFrag frag) {
        return createFrom(frag);
    }
}
