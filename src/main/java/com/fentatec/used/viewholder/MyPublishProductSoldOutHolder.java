/*
 * Extends MyPublishProductHolder with the sold-out layout, adding a status badge and the delete,
 * edit and myProductUpAgin buttons. doMoreWhenNew calls super so the parent's share, more and
 * light handlers stay attached, then adds three more handlers that report the adapter position
 * minus one. bindProduct runs the parent binding first, then sets the badge image from the status
 * code.
 */
package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ProductDetailBean;

public class MyPublishProductSoldOutHolder extends MyPublishProductHolder {
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.my_product_del)
    TextView myProductDel;
    @BindView(R.id.my_product_edit)
    TextView myProductEdit;
    @BindView(R.id.my_product_up_agin)
    TextView myProductUpAgin;

    @Override
    public void setDate(Object data, int position, int viewType) {
        bindProduct((ProductDetailBean) data, position, viewType);
    }

    public MyPublishProductSoldOutHolder(View itemView, BaseListAdapter adapter, int theme) {
        // Passing true makes the parent inflate the sold-out layout, so iv_state and the three
        // extra buttons exist for binding.
        super(true, itemView, adapter, theme);
    }

    @Override
    public void doMoreWhenNew() {
        super.doMoreWhenNew();

        myProductDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyEvent(v, getAdapterPosition() - 1);
            }
        });
        myProductEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyEvent(v, getAdapterPosition() - 1);
            }
        });
        myProductUpAgin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyEvent(v, getAdapterPosition() - 1);
            }
        });
    }

    @Override
    public void bindProduct(ProductDetailBean bean, int type, int theme) {
        super.bindProduct(bean, type, theme);
        // Status 2 or 4 shows the sold image, 3 the deleted image and 1 the stock image. Any other
        // status leaves iv_state as the layout or a recycled row left it.
        if (bean.getStatus() == 2 || bean.getStatus() == 4) {
            //已被购买
            iv_state.setImageResource(R.drawable.product_list_state_ready_sold);
        } else if (bean.getStatus() == 3) {
            //被删除
            iv_state.setImageResource(R.drawable.product_list_state_deled);
        } else if (bean.getStatus() == 1) {
            //下架，未售
            iv_state.setImageResource(R.drawable.product_list_state_stock);
        }
    }
}
