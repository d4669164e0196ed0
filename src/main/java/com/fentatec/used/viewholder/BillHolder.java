/*
 * Shows one bill entry. setDate casts the item to UserBillBean.BillBean, and bindBill writes its
 * time, price, description, order message and status price into five text views bound by Butter
 * Knife.
 */
package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.UserBillBean;
import com.strings.codec.runtime.util.StringDecoder;

public class BillHolder extends BaseViewHolder {

    @BindView(R.id.my_bill_time_tv)
    TextView myBillTimeTv;
    @BindView(R.id.my_bill_spend)
    TextView myBillSpend;
    @BindView(R.id.my_bill_title_tv)
    TextView myBillTitleTv;
    @BindView(R.id.my_bill_title_content)
    TextView myBillTitleContent;
    @BindView(R.id.my_bill_spend2)
    TextView myBillSpend2;

    @Override
    public void setDate(Object data, int position, int type) {

        bindBill((UserBillBean.BillBean) data, position, type);
    }

    public BillHolder(int layoutId, View itemView, BaseListAdapter adapter, int viewType) {
        super(layoutId, itemView, adapter, viewType);
    }


    public void bindBill(UserBillBean.BillBean mySpend, int pos, int type) {

        myBillTimeTv.setText(mySpend.getCreatedTimeFormat());

        // Positive amounts get a decoded prefix string placed in front. Zero or negative values
        // are shown as the plain number text, so a negative price keeps its own minus sign with no
        // prefix.
        String price = mySpend.getPrice() > 0 ? StringDecoder.decode("eQ==") + mySpend.getPrice() : "" + mySpend.getPrice();
        myBillSpend.setText(price);
        myBillTitleTv.setText(mySpend.getDescription());
        myBillTitleContent.setText(mySpend.getOrderMessage());

        // The same sign rule as the price above, applied to the status price.
        String statusPrice = mySpend.getStatusPrice() > 0 ? StringDecoder.decode("eQ==") + mySpend.getStatusPrice() : "" + mySpend.getStatusPrice();
        myBillSpend2.setText(statusPrice);

    }
}
