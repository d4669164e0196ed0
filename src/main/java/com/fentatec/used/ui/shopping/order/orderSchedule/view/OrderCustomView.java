package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentatec.used.R;

/**
 * 自定义订单条目的根视图对象
 */

public class OrderCustomView {
    View rootView;
    //根对象中包含的控件对象
    @BindView(R.id.beat_tv)         TextView beatTv;
    @BindView(R.id.pay_tv)          TextView payTv;
    @BindView(R.id.send_tv)         TextView sendTv;
    @BindView(R.id.get_tv)          TextView getTv;
    @BindView(R.id.order_state_tv)  TextView orderStateTv;
    @BindView(R.id.user_avar_img)   ImageView userAvarImg;
    @BindView(R.id.user_name_tv)    TextView userNameTv;
    @BindView(R.id.contact_seller_tv)   TextView contactSellerTv;
    @BindView(R.id.receiver_name_tv)    TextView receiverNameTv;
    @BindView(R.id.receiver_addr_tv)    TextView receiverAddrTv;
    @BindView(R.id.receive_phone_tv)    TextView receivePhoneTv;
    @BindView(R.id.shop_img)            ImageView shopImg;
    @BindView(R.id.all_cost_tip)        TextView allCostTip;
    @BindView(R.id.all_cost_tv)         TextView allCostTv;
    @BindView(R.id.express_cost_tv)     TextView expressCostTv;
    @BindView(R.id.produce_cost_tv)     TextView produceCostTv;
    @BindView(R.id.produce_number_tv)   TextView produceNumberTv;
    @BindView(R.id.shop_introduce_tv)    TextView shopIntroduceTv;
    @BindView(R.id.final_cost_tv)       TextView finalCostTv;
    @BindView(R.id.pay_type_tip)        TextView payTypeTip;
    @BindView(R.id.pay_type_tv)         TextView payTypeTv;
    @BindView(R.id.order_type_tip)      TextView orderTypeTip;
    @BindView(R.id.order_type_tv)       TextView orderTypeTv;
    @BindView(R.id.order_time_tip)      TextView orderTimeTip;
    @BindView(R.id.order_time_tv)       TextView orderTimeTv;
    @BindView(R.id.pay_time_tip)        TextView payTimeTip;
    @BindView(R.id.pay_time_tv)         TextView payTimeTv;
    @BindView(R.id.order_state_out)     LinearLayout orderStateOut;
    @BindView(R.id.express_content_tv)  TextView expressContentTv;
    @BindView(R.id.express_time_tv)     TextView expressTimeTv;
    @BindView(R.id.express_out)         RelativeLayout expressOut;
    @BindView(R.id.order_redbag_out)        RelativeLayout redbagOut;
    @BindView(R.id.order_redbag_price)      TextView redbagPrice;
    @BindView(R.id.order_redbag_right_arrow)ImageView redbagArrow;
    //按钮view数组
    TextView[] operateButtons = new TextView[4];
    public OrderCustomView(View view) {
        this.rootView = view;
        ButterKnife.bind(this,view);
        operateButtons[0] = beatTv;
        operateButtons[1] = payTv;
        operateButtons[2] = sendTv;
        operateButtons[3] = getTv;
    }
    public TextView[] getButtons(){
        return operateButtons;
    }
}
