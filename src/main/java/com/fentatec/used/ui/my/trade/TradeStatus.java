package com.fentatec.used.ui.my.trade;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.text.codec.util.core.StringDecoder;
import com.fentatec.used.R;

public class TradeStatus {

    public static final String STRING_KEY_FIRST = StringDecoder.decode("Yg==");

    public static final String STRING_KEY_SECOND = StringDecoder.decode("Yw==");
    public static final String STRING_KEY_THIRD = StringDecoder.decode("YA==");

    public static final int STATUS_CODE_0 = 0;
    public static final int STATUS_CODE_1 = 1;
    public static final int STATUS_CODE_2 = 2;
    public static final int STATUS_CODE_3 = 3;
    public static final int STATUS_CODE_4 = 4;
    public static final int STATUS_CODE_5 = 5;
    public static final int STATUS_CODE_6 = 6;
    public static final int STATUS_CODE_7 = 7;
    public static final int STATUS_CODE_8 = 8;
    public static final int STATUS_CODE_9 = 9;
    public static final int STATUS_CODE_10 = 10;
    public static final int STATUS_CODE_11 = 11;
    public static final int STATUS_CODE_12 = 12;
    public static final int STATUS_CODE_13 = 13;
    public static final int STATUS_CODE_15 = 15;
    public static final int STATUS_CODE_16 = 16;
    public static final int STATUS_CODE_17 = 17;
    public static final int STATUS_CODE_14 = 14;
    public static final int STATUS_CODE_18 = 18;
    public static final int STATUS_CODE_19 = 19;
    public static final int STATUS_CODE_20 = 20;
    public static final int STATUS_CODE_21 = 21;
    public static final int STATUS_CODE_22 = 22;
    public static final int STATUS_CODE_23 = 23;

    @BindColor(R.color.white)
    public int text_white;
    @BindColor(R.color.theme_pink)
    public int text_tip;
    @BindColor(R.color.text_tint_black)
    public int text_tint_black;
    @BindDrawable(R.drawable.shape_red_btn_bg)
    public Drawable btn_red_bg;
    @BindDrawable(R.drawable.selector_btn_shape_light_grey)
    public Drawable btn_white_bg;


    @BindString(R.string.refund_btn_again)
    public String str_refund_btn_again;
    @BindString(R.string.refund_btn_cancel)
    public String str_refund_btn_cancel;
    @BindString(R.string.refund_tip_recived)
    public String str_refund_tip_recived;
    @BindString(R.string.refund_tip_agreed)
    public String str_refund_tip_agreed;
    @BindString(R.string.refund_tip_intervening)
    public String str_refund_tip_intervening;
    @BindString(R.string.refund_btn_apply_intervene)
    public String str_refund_btn_apply_intervene;
    @BindString(R.string.refund_tip_apply)
    public String str_refund_tip_apply;
    @BindString(R.string.order_recived_tip1)
    public String order_recived_tip1;
    @BindString(R.string.order_recived_tip2)
    public String order_recived_tip2;
    @BindString(R.string.order_recived_tip3)
    public String order_recived_tip3;
    @BindString(R.string.order_recived_tip4)
    public String order_recived_tip4;
    @BindString(R.string.refund_tip_ship)
    public String str_refund_tip_ship;
    @BindString(R.string.refund_tip_apply_just_money)
    public String refund_tip_apply_just_money;
    @BindString(R.string.refund_tip_interved)
    public String refund_tip_interved;
    @BindString(R.string.refund_tip_sucess)
    public String str_refund_tip_sucess;
    @BindString(R.string.refund_tip_failed)
    public String str_refund_tip_failed;
    @BindString(R.string.refund_tip_ing)
    public String str_refund_tip_ing;
    @BindString(R.string.order_is_waiting_to_pay)
    public String str_is_change_to_pay;
    @BindString(R.string.order_tip_payed)
    public String order_payed_tip1;
    @BindString(R.string.order_btn_see_eve)
    public String str_btn_see_eve;
    @BindString(R.string.order_btn_refused_no)
    public String str_btn_refused_no;
    @BindString(R.string.order_btn_refused_yes)
    public String str_btn_refused_yes;
    @BindString(R.string.order_tip_bited)
    public String str_state_bited;
    @BindString(R.string.order_state_finish)
    public String str_state_finish;
    @BindString(R.string.order_state_refuseing)
    public String order_state_refuseing;
    @BindString(R.string.order_tip_shipment)
    public String order_shipment_tip1;
    @BindString(R.string.order_confirm_send)
    public String str_btn_ship;
    @BindString(R.string.order_tip_refused_success)
    public String order_refused_success_tip1;
    @BindString(R.string.order_btn_see_shipment)
    public String str_btn_see_shipment;
    @BindString(R.string.order_btn_cancel_refuse)
    public String str_btn_cancel_refuse;
    @BindString(R.string.order_btn_see_monoy)
    public String str_btn_see_monoy;
    @BindString(R.string.refund_back_prodeuct)
    public String str_btn_back_prodeuct;
    @BindString(R.string.order_btn_change)
    public String str_btn_change_price;
    @BindString(R.string.order_state_closed)
    public String order_state_closed;
    @BindString(R.string.order_btn_pay)
    public String str_btn_pay;
    @BindString(R.string.order_state_on_match)
    public String str_state_on_match;
    @BindString(R.string.order_btn_cancel)
    public String str_btn_cancel;
    @BindString(R.string.order_btn_recivie)
    public String str_btn_recivie;


    @BindString(R.string.order_is_sucesss)
    public String order_is_sucesss;
    @BindString(R.string.order_is_sucesss)
    public String str_is_sucesss;
    @BindString(R.string.order_remind_receive)
    public String btn_remin_recevie;
    @BindString(R.string.order_remind_send)
    public String btn_remind_send;
    @BindString(R.string.refund_tip_apply_and_ship)
    public String refund_tip_apply_and_ship;
    @BindString(R.string.refund_tip_agree_ship)
    public String refund_tip_agree_ship;
    @BindString(R.string.refund_tip_not_agreed)
    public String refund_tip_not_agreed;
    @BindString(R.string.refund_tip_not_agreed_just_money)
    public String refund_tip_not_agreed_just_money;
    @BindString(R.string.refund_tip_not_agreed_ship)
    public String refund_tip_not_agreed_ship;
    @BindString(R.string.order_apply_refund)
    public String order_apply_refund;
    @BindString(R.string.order_btn_contract_service)
    public String order_btn_contract_service;
    @BindString(R.string.order_btn_customer_contract)
    public String str_btn_contract_customer;
    @BindString(R.string.order_btn_seller_contract)
    public String str_btn_contract_seller;
    @BindString(R.string.order_btn_eve)
    public String str_btn_eve;
    @BindString(R.string.refund_btn_check)
    public String btn_check_refund;
    public boolean buyer;

    TradeStatus(boolean buyer, Activity activity) {
        ButterKnife.bind(this, activity);
        this.buyer = buyer;
    }
}
