package com.fentatec.used.ui.shopping.detail.model;

import com.fentatec.used.ui.shopping.detail.presenter.ShopDetailPresenter.ProductDetailCallback;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;

public interface ShopDetailLoader {
    void loadDetail(BaseShopDetailViewFrag fragment, int productId, String token, String shopSubject, ProductDetailCallback callback);
}
