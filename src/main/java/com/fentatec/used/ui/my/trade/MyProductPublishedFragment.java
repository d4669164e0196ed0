package com.fentatec.used.ui.my.trade;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindArray;

import com.orhanobut.logger.Logger;
import com.text.codec.core.util.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.view.customRecycleView.DividerItemDecoration;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;
import com.fentatec.used.ui.shopping.publish.PublishEditActivity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.MyPublishProductHolder;
import com.fentatec.used.viewholder.MyPublishProductSoldOutHolder;

import java.util.List;

import rx.Observable;

/**
 * Description:我的商品库共用类
 */
public class MyProductPublishedFragment extends BaseRvFragment implements DialogHelper.ItemSelectCallback {

    @BindArray(R.array.dialog_my_product_more)
    String[] res_dialog;
    @BindArray(R.array.dialog_my_product_more_no_selling)
    String[] res_dialog2;

    Dialog moreDialog;
    ProductBean selectedProduct;
    private boolean isSelling;
    private int selectedPosition = 0;


    private final String lightType = StringDecoder.decode("");
    private final String sellingType = StringDecoder.decode("");
    private final String soldOutType = StringDecoder.decode("");

    @Override
    protected BaseViewHolder createViewHolder(View root, BaseListAdapter adapter, int viewType) {
        return createHolder(root, adapter, viewType);
    }

    @Override
    protected List convertData(Object page) {
        return extractProducts((PageDataBean<ProductDetailBean>) page);
    }

    @Override
    protected void initViews() {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , SystemUtils.dpToPx(getContext(), 12)));
        recyclerView.setNormalHeader(linearLayout);
        super.initViews();
        helper.setEmptyState(getString(R.string.state_empty_publish), R.drawable.empty_publish);
        isSelling = getArguments().getBoolean(StringDecoder.decode(""));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divider_margin));
        refreshData();
    }

    @Override
    protected void onItemClicked(View view, int position, int viewType) {
        openDetail(((ProductDetailBean) createAdapter().getDatas().get(position)).getId());
    }

    private void openDetail(String id) {
        BaseShopDetailViewFrag.launch(getActivity(), Integer.parseInt(id), 0);
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<ProductDetailBean>>> requestPage(int requestPage) {
        return ApiManager.getInstance().getUser().getProductDetailsByType(requestPage, isSelling ? sellingType : soldOutType);
    }

    protected List<ProductDetailBean> extractProducts(PageDataBean<ProductDetailBean> page) {
        return page.getData();
    }

    protected MyPublishProductHolder createHolder(View root, BaseListAdapter adapter, int viewType) {
        return isSelling ? new MyPublishProductHolder(root, adapter, viewType) : new MyPublishProductSoldOutHolder(root, adapter, viewType);
    }

    @Override
    public void onItemEvent(View view, int position, Object... args) {
        super.onItemEvent(view, position, args);

        selectedPosition = position;
        selectedProduct = (ProductBean) createAdapter().getDatas().get(position);
        Logger.d(StringDecoder.decode("") + position);
        switch (view.getId()) {
            case R.id.my_product_share:
                DialogHelper.createShareDialog(getActivity(), selectedProduct.getShareInfo(), null).show();
                break;
            case R.id.my_product_del:
                deleteProduct();
                break;
            case R.id.my_product_edit:
                editProduct();
                break;
            case R.id.my_product_more:
                getMoreDialog().show();
                break;
            case R.id.my_product_light:
                lightProduct(position);
                break;
            case R.id.my_product_up_agin:
                republishProduct();
                break;

        }
    }

    private void lightProduct(final int position) {
        ProductDetailBean productDetailBean = (ProductDetailBean) createAdapter().getItem(position);
        subscribeResponse(ApiManager.getInstance().getUser().updateProductAction(productDetailBean.getId(), lightType),
                new ViewSubscriber<BaseModel>(getActivity()) {
                    @Override
                    public void onResult(BaseModel baseModel) {
                        ((ProductDetailBean) createAdapter().getItem(position)).setLightState(1);
                        createAdapter().notifyItemChanged(position + 1);
                    }
                });
    }

    public Dialog getMoreDialog() {
        if (moreDialog == null) {
            moreDialog = DialogHelper.createOptionsDialog(getContext(), isSelling ? res_dialog : res_dialog2, this);
        }
        return moreDialog;
    }

    @Override
    public void onItemSelected(boolean isQuit, int which, String str) {
        switch (which) {
            case 0:
                editProduct();
                break;
            case 1:
                republishProduct();
                break;
            case 2:
                deleteProduct();
                break;
        }
        getMoreDialog().dismiss();
    }

    private void editProduct() {
        PublishEditActivity.startWithProduct(getActivity(), selectedProduct);
    }

    private void deleteProduct() {
        //删除商品
        subscribeResponse(ApiManager.getInstance().getUser().deleteProduct(selectedProduct.getId()),
                new ViewSubscriber<BaseModel>(getActivity()) {
                    @Override
                    public void onResult(BaseModel data) {
                        createAdapter().removeInternal(createAdapter().getDatas(), selectedPosition + 1);
                    }
                });
    }

    private void republishProduct() {
        //切换上下架状态
        subscribeResponse(ApiManager.getInstance().getUser().updateProductStatus(selectedProduct.getId(), isSelling ? 1 : 0),
                new ViewSubscriber<BaseModel>(getActivity()) {
                    @Override
                    public void onResult(BaseModel data) {
                        createAdapter().removeInternal(createAdapter().getDatas(), selectedPosition + 1);
                        if (isSelling)
                            ((MyProductPublishedActivity) getActivity()).refreshSoldOutFragment();
                        else
                            ((MyProductPublishedActivity) getActivity()).refreshSellingFragment();
                    }
                });
    }

    public void updateProduct(ProductDetailBean productDetailBean) {
        createAdapter().getDatas().set(selectedPosition, productDetailBean);
        createAdapter().notifyItemChanged(selectedPosition + 1);
    }
}
