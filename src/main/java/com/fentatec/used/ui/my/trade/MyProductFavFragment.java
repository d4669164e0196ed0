package com.fentatec.used.ui.my.trade;

import android.view.View;

import com.squareup.otto.Subscribe;
import com.text.codec.core.util.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.otto.OrderChangeEvent;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.otto.ProductOrderEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.message.ChatActivity;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;
import com.fentatec.used.ui.shopping.order.OrderConfirmActivity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.MyFavProductHolder;

import java.util.List;

import rx.Observable;

/**
 * 我喜欢的
 */
public class MyProductFavFragment extends BaseRvFragment {


    @Override
    protected BaseViewHolder createViewHolder(View root, BaseListAdapter adapter, int viewType) {
        return createHolder(root, adapter, viewType);
    }

    @Override
    protected List convertData(Object pageData) {
        return extractProducts((PageDataBean<ProductDetailBean>) pageData);
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<ProductDetailBean>>> requestPage(int requestPage) {
        return ApiManager.getInstance().getUser().getProductDetailsByType(requestPage, StringDecoder.decode(""));
    }

    @Override
    protected void initViews() {
        eventBusRegistered = true;
        super.initViews();

        helper.setEmptyState(getString(R.string.state_empty_fav), R.drawable.empty_fav);

        refreshData();
    }

    protected List<ProductDetailBean> extractProducts(PageDataBean<ProductDetailBean> o) {
        return o.getData();
    }

    protected MyFavProductHolder createHolder(View root, BaseListAdapter adapter, int viewType) {
        return new MyFavProductHolder(R.layout.adapter_my_fav_product, root, adapter, viewType);
    }

    @Override
    public void onItemEvent(View view, final int position, final Object... args) {
        super.onItemEvent(view, position, args);

        String productId = ((ProductDetailBean) createAdapter().getDatas().get(position)).getId();
        switch (view.getId()) {
            case R.id.contact_seller_tv:
                ProductBean productBean = (ProductBean) createAdapter().getDatas().get(position);

                ChatActivity.start(getActivity(), productBean,
                        new IMConversation.IMUser(productBean.getUserId(), productBean.getNickName(), productBean.getAvatar()), null);

                break;
            case R.id.btn_buy:
                OrderConfirmActivity.start(getActivity(), Integer.parseInt(productId));
                break;
            case R.id.btn_del:
                subscribeResponse(ApiManager.getInstance().getProduct().unlikeProduct(Integer.parseInt(productId)), new ViewSubscriber<BaseModel>(getActivity()) {
                    @Override
                    public void onResult(BaseModel baseModel) {
                        createAdapter().getDatas().remove(position);
                        createAdapter().notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    @Override
    protected void onItemClicked(View view, int position, int viewType) {
        BaseShopDetailViewFrag.launch(getActivity(), Integer.parseInt(
                ((ProductDetailBean) createAdapter().getDatas().get(position)).getId()), position);
    }

    @Subscribe
    public void dealProductOrder(ProductOrderEvent orderEvent) {
        refreshData();
    }

    @Subscribe
    public void dealOrderChange(OrderChangeEvent orderChangeEvent) {
        refreshData();
    }

    @Subscribe
    public void dealChange(OrderStateEvent orderStateEvent) {
        refreshData();
    }
}
