package com.fentatec.used.ui.my.trade;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.fentatec.used.R;

public final class TradeStatus_ViewBinder implements ViewBinder<TradeStatus> {
  @Override
  public Unbinder bind(final Finder finder, final TradeStatus target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(final Finder finder, final TradeStatus target, final Object source) {
    android.content.Context context = finder.getContext(source);
    bindResources(target, context.getResources(), context.getTheme());
    return Unbinder.EMPTY;
  }

  public static void bindResources(final TradeStatus target, final Resources res, final Resources.Theme theme) {
    target.btn_red_bg = Utils.getDrawable(res, theme, R.drawable.shape_red_btn_bg);
    target.btn_white_bg = Utils.getDrawable(res, theme, R.drawable.selector_btn_shape_light_grey);
    target.text_tip = Utils.getColor(res, theme, R.color.theme_pink);
    target.text_white = Utils.getColor(res, theme, R.color.white);
    target.text_tint_black = Utils.getColor(res, theme, R.color.text_tint_black);
    target.btn_remin_recevie = res.getString(R.string.order_remind_receive);
    target.str_refund_tip_apply = res.getString(R.string.refund_tip_apply);
    target.btn_check_refund = res.getString(R.string.refund_btn_check);
    target.str_refund_tip_agreed = res.getString(R.string.refund_tip_agreed);
    target.str_refund_tip_ship = res.getString(R.string.refund_tip_ship);
    target.str_refund_tip_recived = res.getString(R.string.refund_tip_recived);
    target.str_refund_tip_sucess = res.getString(R.string.refund_tip_sucess);
    target.str_refund_tip_failed = res.getString(R.string.refund_tip_failed);
    target.refund_tip_not_agreed = res.getString(R.string.refund_tip_not_agreed);
    target.str_refund_btn_apply_intervene = res.getString(R.string.refund_btn_apply_intervene);
    target.str_refund_tip_intervening = res.getString(R.string.refund_tip_intervening);
    target.refund_tip_interved = res.getString(R.string.refund_tip_interved);
    target.str_btn_contract_customer = res.getString(R.string.order_btn_customer_contract);
    target.str_btn_cancel_refuse = res.getString(R.string.order_btn_cancel_refuse);
    target.str_btn_contract_seller = res.getString(R.string.order_btn_seller_contract);
    target.str_btn_cancel = res.getString(R.string.order_btn_cancel);
    target.str_btn_pay = res.getString(R.string.order_btn_pay);
    target.str_btn_change_price = res.getString(R.string.order_btn_change);
    target.str_state_on_match = res.getString(R.string.order_state_on_match);
    target.str_is_change_to_pay = res.getString(R.string.order_is_waiting_to_pay);
    target.order_state_refuseing = res.getString(R.string.order_state_refuseing);
    target.str_state_finish = res.getString(R.string.order_state_finish);
    target.str_is_sucesss = res.getString(R.string.order_is_sucesss);
    target.str_btn_see_eve = res.getString(R.string.order_btn_see_eve);
    target.str_btn_eve = res.getString(R.string.order_btn_eve);
    target.str_btn_see_monoy = res.getString(R.string.order_btn_see_monoy);
    target.str_btn_see_shipment = res.getString(R.string.order_btn_see_shipment);
    target.str_btn_recivie = res.getString(R.string.order_btn_recivie);
    target.str_btn_refused_no = res.getString(R.string.order_btn_refused_no);
    target.str_btn_refused_yes = res.getString(R.string.order_btn_refused_yes);
    target.str_btn_ship = res.getString(R.string.order_confirm_send);
    target.str_btn_back_prodeuct = res.getString(R.string.refund_back_prodeuct);
    target.str_state_bited = res.getString(R.string.order_tip_bited);
    target.order_shipment_tip1 = res.getString(R.string.order_tip_shipment);
    target.order_payed_tip1 = res.getString(R.string.order_tip_payed);
    target.order_recived_tip1 = res.getString(R.string.order_recived_tip1);
    target.order_recived_tip2 = res.getString(R.string.order_recived_tip2);
    target.order_recived_tip3 = res.getString(R.string.order_recived_tip3);
    target.order_recived_tip4 = res.getString(R.string.order_recived_tip4);
    target.str_refund_btn_again = res.getString(R.string.refund_btn_again);
    target.str_refund_btn_cancel = res.getString(R.string.refund_btn_cancel);
    target.str_refund_tip_ing = res.getString(R.string.refund_tip_ing);
    target.order_apply_refund = res.getString(R.string.order_apply_refund);
    target.order_refused_success_tip1 = res.getString(R.string.order_tip_refused_success);
    target.order_is_sucesss = res.getString(R.string.order_is_sucesss);
    target.order_state_closed = res.getString(R.string.order_state_closed);
    target.btn_remind_send = res.getString(R.string.order_remind_send);
    target.refund_tip_apply_just_money = res.getString(R.string.refund_tip_apply_just_money);
    target.refund_tip_apply_and_ship = res.getString(R.string.refund_tip_apply_and_ship);
    target.refund_tip_agree_ship = res.getString(R.string.refund_tip_agree_ship);
    target.refund_tip_not_agreed_ship = res.getString(R.string.refund_tip_not_agreed_ship);
    target.refund_tip_not_agreed_just_money = res.getString(R.string.refund_tip_not_agreed_just_money);
    target.order_btn_contract_service = res.getString(R.string.order_btn_contract_service);
  }
}
