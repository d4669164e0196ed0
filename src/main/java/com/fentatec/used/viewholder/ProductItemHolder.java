package com.fentatec.used.viewholder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.guard.runtime.text.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.ValidateUtils;

public class ProductItemHolder extends BaseViewHolder {

    ImageView picView;
    TextView contentView;
    TextView priceView;
    TextView originPriceView;
    TextView quantityView;
    TextView areaView;

    public ProductItemHolder(int layoutResId, View itemView, BaseListAdapter adapter, int viewType) {
        super(layoutResId, itemView, adapter, viewType);
        picView = (ImageView) $(R.id.product_pic);
        contentView = (TextView) $(R.id.product_content);
        priceView = (TextView) $(R.id.product_price);
        originPriceView = (TextView) $(R.id.product_price_origin);
        quantityView = (TextView) $(R.id.product_quantity);
        areaView = (TextView) $(R.id.product_area);
    }

    @Override
    public void setDate(Object date, int type, int viewType) {
        bindItem((ProductBean) date, type, viewType);
    }

    public void bindItem(ProductBean bean, int type, int viewType) {
        if (!ValidateUtils.isListEmpty(bean.getImages())) {
            if (!ValidateUtils.isIndexOutOfBounds(bean.getImages(), 0)) {
                ImgLoader.load(getContext(), picView, bean.getImages().get(0).getUrl());
            }
        } else {
            picView.setImageDrawable(null);
        }
        contentView.setText(bean.getDescription());
        priceView.setText(getContext().getString(R.string.product_price, bean.getPrice()));
        if (TextUtils.isEmpty(bean.getOprice()) || bean.getOprice().equals(StringDecoder.decode("Yg=="))) {
            originPriceView.setVisibility(View.INVISIBLE);
        } else {
            originPriceView.setText(getContext().getString(R.string.product_origin, bean.getOprice()));
            originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originPriceView.setVisibility(View.VISIBLE);
        }
        quantityView.setText(getContext().getString(R.string.product_num, bean.getNumber()));
        if (TextUtils.isEmpty(bean.getLocationAreaName().trim())) {
            areaView.setVisibility(View.GONE);
        } else {
            areaView.setVisibility(View.VISIBLE);
            String outString = bean.getLocationAreaName().replace(" ", StringDecoder.decode("ci16"));
            areaView.setText(outString);
        }
    }
}
