package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.crypto.runtime.codec.StringDecoder;
import com.fentatec.used.R;

public class MyTradeViewHolderBinding<T extends MyTradeViewHolder> implements Unbinder {
    protected T target;

    public MyTradeViewHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.myProductStateTv = finder.findRequiredViewAsType(source, R.id.my_product_state_tv,StringDecoder.decode(""), TextView.class);
        target.myCloseDivider = finder.findRequiredView(source, R.id.my_close_divider,StringDecoder.decode(""));
        target.myOrderTip = finder.findRequiredViewAsType(source, R.id.my_order_tip,StringDecoder.decode(""), TextView.class);
        target.myOrderIv = finder.findRequiredViewAsType(source, R.id.my_order_iv, StringDecoder.decode(""), ImageView.class);
        target.myOrderTv = finder.findRequiredViewAsType(source, R.id.my_order_tv, StringDecoder.decode(""), TextView.class);
        target.myOrderPrice = finder.findRequiredViewAsType(source, R.id.my_order_price,StringDecoder.decode(""), TextView.class);
        target.myOrderShipFee = finder.findRequiredViewAsType(source, R.id.my_order_ship_fee, StringDecoder.decode(""), TextView.class);
        target.llPrice = finder.findRequiredViewAsType(source, R.id.ll_price, StringDecoder.decode(""), LinearLayout.class);
        target.contactSellerTv = finder.findRequiredViewAsType(source, R.id.contact_seller_tv,StringDecoder.decode(""), TextView.class);
        target.myOrderBtn2 = finder.findRequiredViewAsType(source, R.id.my_order_btn2,StringDecoder.decode(""), TextView.class);
        target.myOrderBtn1 = finder.findRequiredViewAsType(source, R.id.my_order_btn1,StringDecoder.decode(""), TextView.class);
        target.pricePre = finder.findRequiredViewAsType(source, R.id.my_order_price_pre, StringDecoder.decode(""), TextView.class);
        target.divider1 = finder.findRequiredView(source, R.id.divider1, StringDecoder.decode(""));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

        target.myProductStateTv = null;
        target.myCloseDivider = null;
        target.myOrderTip = null;
        target.myOrderIv = null;
        target.myOrderTv = null;
        target.myOrderPrice = null;
        target.myOrderShipFee = null;
        target.llPrice = null;
        target.contactSellerTv = null;
        target.myOrderBtn2 = null;
        target.myOrderBtn1 = null;
        target.pricePre = null;
        target.divider1 = null;
        this.target = null;
    }
}
