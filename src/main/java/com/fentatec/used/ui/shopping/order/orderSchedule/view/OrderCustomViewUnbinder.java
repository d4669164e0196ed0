package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.codec.runtime.decode.StringDecoder;
import com.fentatec.used.R;

public class OrderCustomViewUnbinder<T extends OrderCustomView> implements Unbinder {
  protected T target;

  public OrderCustomViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.beatTv = finder.findRequiredViewAsType(source, R.id.beat_tv, StringDecoder.decode(""), TextView.class);
    target.payTv = finder.findRequiredViewAsType(source, R.id.pay_tv, StringDecoder.decode(""), TextView.class);
    target.sendTv = finder.findRequiredViewAsType(source, R.id.send_tv, StringDecoder.decode(""), TextView.class);
    target.getTv = finder.findRequiredViewAsType(source, R.id.get_tv, StringDecoder.decode(""), TextView.class);
    target.orderStateTv = finder.findRequiredViewAsType(source, R.id.order_state_tv, StringDecoder.decode(""), TextView.class);
    target.userAvarImg = finder.findRequiredViewAsType(source, R.id.user_avar_img, StringDecoder.decode(""), ImageView.class);
    target.userNameTv = finder.findRequiredViewAsType(source, R.id.user_name_tv, StringDecoder.decode(""), TextView.class);
    target.contactSellerTv = finder.findRequiredViewAsType(source, R.id.contact_seller_tv, StringDecoder.decode(""), TextView.class);
    target.receiverNameTv = finder.findRequiredViewAsType(source, R.id.receiver_name_tv, StringDecoder.decode(""), TextView.class);
    target.receiverAddrTv = finder.findRequiredViewAsType(source, R.id.receiver_addr_tv, StringDecoder.decode(""), TextView.class);
    target.receivePhoneTv = finder.findRequiredViewAsType(source, R.id.receive_phone_tv, StringDecoder.decode(""), TextView.class);
    target.shopImg = finder.findRequiredViewAsType(source, R.id.shop_img, StringDecoder.decode(""), ImageView.class);
    target.allCostTip = finder.findRequiredViewAsType(source, R.id.all_cost_tip, StringDecoder.decode(""), TextView.class);
    target.allCostTv = finder.findRequiredViewAsType(source, R.id.all_cost_tv, StringDecoder.decode(""), TextView.class);
    target.expressCostTv = finder.findRequiredViewAsType(source, R.id.express_cost_tv, StringDecoder.decode(""), TextView.class);
    target.produceCostTv = finder.findRequiredViewAsType(source, R.id.produce_cost_tv, StringDecoder.decode(""), TextView.class);
    target.produceNumberTv = finder.findRequiredViewAsType(source, R.id.produce_number_tv, StringDecoder.decode(""), TextView.class);
    target.shopIntroduceTv = finder.findRequiredViewAsType(source, R.id.shop_introduce_tv, StringDecoder.decode(""), TextView.class);
    target.finalCostTv = finder.findRequiredViewAsType(source, R.id.final_cost_tv, StringDecoder.decode(""), TextView.class);
    target.payTypeTip = finder.findRequiredViewAsType(source, R.id.pay_type_tip, StringDecoder.decode(""), TextView.class);
    target.payTypeTv = finder.findRequiredViewAsType(source, R.id.pay_type_tv, StringDecoder.decode(""), TextView.class);
    target.orderTypeTip = finder.findRequiredViewAsType(source, R.id.order_type_tip, StringDecoder.decode(""), TextView.class);
    target.orderTypeTv = finder.findRequiredViewAsType(source, R.id.order_type_tv, StringDecoder.decode(""), TextView.class);
    target.orderTimeTip = finder.findRequiredViewAsType(source, R.id.order_time_tip, StringDecoder.decode(""), TextView.class);
    target.orderTimeTv = finder.findRequiredViewAsType(source, R.id.order_time_tv, StringDecoder.decode(""), TextView.class);
    target.payTimeTip = finder.findRequiredViewAsType(source, R.id.pay_time_tip, StringDecoder.decode(""), TextView.class);
    target.payTimeTv = finder.findRequiredViewAsType(source, R.id.pay_time_tv, StringDecoder.decode(""), TextView.class);
    target.orderStateOut = finder.findRequiredViewAsType(source, R.id.order_state_out, StringDecoder.decode(""), LinearLayout.class);
    target.expressContentTv = finder.findRequiredViewAsType(source, R.id.express_content_tv, StringDecoder.decode(""), TextView.class);
    target.expressTimeTv = finder.findRequiredViewAsType(source, R.id.express_time_tv, StringDecoder.decode(""), TextView.class);
    target.expressOut = finder.findRequiredViewAsType(source, R.id.express_out, StringDecoder.decode(""), RelativeLayout.class);
    target.redbagOut = finder.findRequiredViewAsType(source, R.id.order_redbag_out, StringDecoder.decode(""), RelativeLayout.class);
    target.redbagPrice = finder.findRequiredViewAsType(source, R.id.order_redbag_price, StringDecoder.decode(""), TextView.class);
    target.redbagArrow = finder.findRequiredViewAsType(source, R.id.order_redbag_right_arrow, StringDecoder.decode(""), ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.beatTv = null;
    target.payTv = null;
    target.sendTv = null;
    target.getTv = null;
    target.orderStateTv = null;
    target.userAvarImg = null;
    target.userNameTv = null;
    target.contactSellerTv = null;
    target.receiverNameTv = null;
    target.receiverAddrTv = null;
    target.receivePhoneTv = null;
    target.shopImg = null;
    target.allCostTip = null;
    target.allCostTv = null;
    target.expressCostTv = null;
    target.produceCostTv = null;
    target.produceNumberTv = null;
    target.shopIntroduceTv = null;
    target.finalCostTv = null;
    target.payTypeTip = null;
    target.payTypeTv = null;
    target.orderTypeTip = null;
    target.orderTypeTv = null;
    target.orderTimeTip = null;
    target.orderTimeTv = null;
    target.payTimeTip = null;
    target.payTimeTv = null;
    target.orderStateOut = null;
    target.expressContentTv = null;
    target.expressTimeTv = null;
    target.expressOut = null;
    target.redbagOut = null;
    target.redbagPrice = null;
    target.redbagArrow = null;

    this.target = null;
  }
}
