package com.fentatec.used.ui.shopping.detail.view;

import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.structure.ListData;

/**
 * 商品详情VIEW接口
 */

public interface ShopDetailView {
    void showReplyInput(String nickName);

    void finishPage();

    void hideLoading();

    void showProductDetail(ProductDetailBean s);

    void showProductList(ListData<ProductBean> s);

    void showNetworkError();

    void showEmptyState();

    void showResult(boolean sucess, String message);

    void showLoading2();
}
