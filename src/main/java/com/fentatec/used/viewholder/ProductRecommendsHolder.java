package com.fentatec.used.viewholder;

import android.view.View;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductMsgBean;
import com.fentatec.used.support.view.MoreViewPager;

import java.util.List;

public class ProductRecommendsHolder extends BaseViewHolder {

    List<ProductBean> products;

    @android.support.annotation.Nullable
    @BindView(R.id.more_viewpager)
    MoreViewPager mMoreVp;

    public ProductRecommendsHolder(int layoutResId, View itemView, BaseListAdapter adapter, int viewType, List<ProductBean> products) {
        super(layoutResId, itemView, adapter, viewType);
        this.products = products;
        if (this.products != null) {
            if (mMoreVp == null)
                bindNormal();
            if (mMoreVp != null)
                mMoreVp.setData(this.products);
        }
    }

    @Override
    public void setDate(Object date, int type, int viewType) {
        bindData((ProductMsgBean) date, type, viewType);
    }

    public void bindData(ProductMsgBean bean, int type, int viewType) {

    }
    public void setProducts(List<ProductBean> products) {
    }
}
