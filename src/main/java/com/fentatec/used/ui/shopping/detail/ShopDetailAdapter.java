package com.fentatec.used.ui.shopping.detail;

import android.content.Context;
import android.view.View;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.ProductDetailViewHolder;

public class ShopDetailAdapter extends BaseListAdapter {

    public ShopDetailAdapter(Context context, BaseListAdapter.OnItemClickListener listener) {
        super(context, listener);
    }

    public ProductDetailViewHolder createViewHolder(View view, BaseListAdapter adapter, int inflateOffset) {
        return new ProductDetailViewHolder(R.layout.adapter_shop_detail_msg, view, adapter, inflateOffset);
    }

    @Override
    public BaseViewHolder getViewHolder(View view, BaseListAdapter adapter, int inflateOffset) {
        return createViewHolder(view, adapter, inflateOffset);
    }
}
