package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.guard.runtime.text.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.user.TradeDetailBean;

public class TradeDetailViewHolder extends BaseViewHolder {
    @BindView(R.id.my_bill_title_content)
    TextView myBillTitleContent;
    @BindView(R.id.my_bill_time_tv)
    TextView myBillTimeTv;
    @BindView(R.id.my_bill_spend)
    TextView myBillSpend;
    @BindView(R.id.my_bill_title_tv)
    TextView myBillTitleTv;

    public TradeDetailViewHolder(int layoutResId, View itemView, BaseListAdapter adapter, int viewType) {
        super(layoutResId, itemView, adapter, viewType);
    }

    @Override
    public void setDate(Object date, int type, int viewType) {
        bindTrade((TradeDetailBean) date, type, viewType);
    }

    public void bindTrade(TradeDetailBean bean, int position, int viewType) {
        boolean highlighted = false;
        StringBuilder title = new StringBuilder();
        String type = bean.getType();
        if (type.equals(StringDecoder.decode("Yg=="))) {
            title.append(resolveString(R.string.my_trade_buy_pre));
            appendDescription(title, bean.getProduct().getDescription());
            showTitleRes( R.string.my_trade_buy_des);
        } else if (type.equals(StringDecoder.decode("Yw=="))) {
            title.append(resolveString(R.string.my_trade_sold_pre));
            appendDescription(title, bean.getProduct().getDescription());
            showTitleRes( R.string.my_trade_sold_des);
            highlighted = true;
        } else if (type.equals(StringDecoder.decode("YA=="))) {
            title.append(resolveString(R.string.my_trade_buy_pre));
            appendDescription(title, bean.getProduct().getDescription());
            showTitleRes( R.string.my_trade_refend_des);
            highlighted = true;
        } else if (type.equals(StringDecoder.decode("YQ=="))) {
            title.append(resolveString(R.string.my_trade_withdraw_pre));
            myBillTitleContent.setText("");
        } else {
            highlighted = true;
        }
        myBillSpend.setText((highlighted ? StringDecoder.decode("eQ==") : StringDecoder.decode("fw==")) + bean.getAmount());
        myBillSpend.setTextColor(getResources().getColor(highlighted ? R.color.text_orange : R.color.text_tint_black));
        myBillTimeTv.setText(bean.getCreatedTimeFormat());
        myBillTitleTv.setText(title.toString());
    }

    private void showTitleRes(int resId) {
        myBillTitleContent.setText(resolveString(resId));
        myBillTitleContent.setVisibility(View.VISIBLE);
    }

    private String resolveString(int resId) {
        return getContext().getString(resId);
    }

    private StringBuilder appendDescription(StringBuilder builder, String description) {
        builder.append(StringDecoder.decode("cA=="));
        builder.append(description);
        builder.append(StringDecoder.decode("cA=="));
        return builder;
    }
}
