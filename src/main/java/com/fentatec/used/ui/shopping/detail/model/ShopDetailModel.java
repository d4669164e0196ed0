package com.fentatec.used.ui.shopping.detail.model;

import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.ui.shopping.detail.presenter.ShopDetailPresenter.ProductDetailCallback;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;

public class ShopDetailModel implements ShopDetailLoader {

    private ProductDetailBean productDetail;

    @Override
    public void loadDetail(final BaseShopDetailViewFrag fragment, int productId, String token, String shopSubject, final ProductDetailCallback callback) {
        ViewSubscriber subscriber = new ViewSubscriber<ProductDetailBean>(fragment.getActivity(), fragment.progressHandler) {
            @Override
            public void onResult(ProductDetailBean result) {
                productDetail = result;
                if (callback != null) {
                    callback.onDetailLoaded(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.onDetailFailed(e);
                }
            }
        };
        fragment.subscribeResponse(ApiManager.getInstance().getProduct().getProductDetail(productId, token, shopSubject), subscriber);
        fragment.onLoadPage(2, 1);
    }

    public ProductDetailBean getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetailBean productDetail) {
        this.productDetail = productDetail;
    }
}
