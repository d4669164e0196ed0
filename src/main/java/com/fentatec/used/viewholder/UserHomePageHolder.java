package com.fentatec.used.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.ValidateUtils;

public class UserHomePageHolder extends BaseViewHolder {
    @BindView(R.id.product_iv)
    ImageView productIv;
    @BindView(R.id.product_title_tv)
    TextView productTitleTv;
    @BindView(R.id.product_loc_tv)
    TextView productLocTv;
    @BindView(R.id.product_price_tv)
    TextView productPriceTv;
    @BindView(R.id.product_ori_price_tv)
    TextView productOriPriceTv;


    public UserHomePageHolder(int layoutResId, View itemView, BaseListAdapter adapter, int viewType) {
        super(R.layout.adapter_product_grid, itemView, adapter, viewType);
    }

    @Override
    public void setDate(Object date, int type, int viewType) {
        bindProduct((ProductBean) date, type, viewType);
    }

    public void bindProduct(ProductBean bean, int type, int viewType) {
        if (!ValidateUtils.isListEmpty(bean.getImages())) {
            ImgLoader.display(productIv, bean.getImages().get(0).getUrl());
        }
        productTitleTv.setText(bean.getDescription());
        productLocTv.setText(bean.getLocationAreaName());
        productPriceTv.setText(getContext().getString(R.string.format_price, bean.getPrice()));
        productOriPriceTv.setText(getContext().getString(R.string.format_ori_price, bean.getOprice()));
        productOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        productOriPriceTv.getPaint().setAntiAlias(true);
    }
}
