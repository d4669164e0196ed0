package com.fentatec.used.ui.shopping.detail.view;

import java.util.List;

import com.fentatec.used.support.list.RecyclerController;

final class ListDataListener
        implements RecyclerController.ListListener {
    private final BaseShopDetailViewFrag frag;

    private ListDataListener(BaseShopDetailViewFrag frag) {
        this.frag = frag;
    }

    private static RecyclerController.ListListener createFrom(BaseShopDetailViewFrag target) {
        return new ListDataListener(target);
    }

    @Override
    public void onListLoaded(List list) {
        this.frag.scrollToFirstItem(list);
    }

    public static RecyclerController.ListListener create(BaseShopDetailViewFrag frag) {
        return createFrom(frag);
    }
}
