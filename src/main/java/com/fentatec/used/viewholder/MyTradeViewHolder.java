/*
 * Renders one order row in a trade list and passes its button taps to the adapter. setDate casts
 * the item to an order bean, and bindOrder fills the description, image, shipping text, count and
 * price. It then clears both action buttons and picks the tip and buttons from one of three
 * sources: the rate status, or else the order status when the refund status is -1, or else the
 * refund status. Each button gets an integer tag for its action, which the click handlers send
 * with the adapter position to notifyEvent. The TradeStatus given at construction supplies the
 * labels, colours, backgrounds and the buyer flag that changes which buttons appear.
 */
package com.fentatec.used.viewholder;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.ui.my.trade.TradeStatus;
import com.fentatec.used.support.utils.ValidateUtils;

import com.encoded.strings.codec.util.StringDecoder;

public class MyTradeViewHolder extends BaseViewHolder {

    @BindView(R.id.my_order_tv)
    TextView myOrderTv;
    @BindView(R.id.my_order_iv)
    ImageView myOrderIv;
    @BindView(R.id.my_order_price)
    TextView myOrderPrice;
    @BindView(R.id.my_order_price_pre)
    TextView pricePre;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.my_order_btn1)
    TextView myOrderBtn1;
    @BindView(R.id.my_order_btn2)
    TextView myOrderBtn2;
    @BindView(R.id.my_order_ship_fee)
    TextView myOrderShipFee;
    @BindView(R.id.my_order_tip)
    TextView myOrderTip;
    @BindView(R.id.my_product_state_tv)
    TextView myProductStateTv;
    @BindView(R.id.contact_seller_tv)
    TextView contactSellerTv;
    @BindView(R.id.my_close_divider)
    View myCloseDivider;
    /**
     * Read on every bind and only assigned in the constructor; its buyer flag splits nearly every
     * button choice between buyer and seller.
     */
    private TradeStatus tradeStatus;

    /**
     * tradeStatus must be non-null, because bindOrder dereferences it on every bind with no check.
     */
    public MyTradeViewHolder(TradeStatus tradeStatus, int type, View itemView, BaseListAdapter baseListAdapter, int eventId) {
        super(type, itemView, baseListAdapter, eventId);
        this.tradeStatus = tradeStatus;
    }

    /**
     * Listeners are attached once per holder. They read the tag and adapter position at click
     * time, so rebinding a recycled row only has to refresh the tags, not the listeners.
     */
    @Override
    public void doMoreWhenNew() {
        super.doMoreWhenNew();
        contactSellerTv.setOnClickListener(this::onContactClick);
        myOrderBtn1.setOnClickListener(this::onBtn1Click);
        myOrderBtn2.setOnClickListener(this::onBtn2Click);
    }

    /**
     * Any item that is not an OrderDetailBean makes this cast throw ClassCastException.
     */
    @Override
    public void setDate(Object data, int position, int type) {
        bindOrder((OrderDetailBean) data, position, type);
    }

    /**
     * Sends the tag set in bindOrder (9 for a buyer, 10 otherwise) with the current adapter
     * position.
     */
    final void onContactClick(View view) {
        notifyEvent(view, getAdapterPosition(), view.getTag());
    }

    /**
     * Button 1's tag comes from setButton1, for example 0 for evaluate, 3 for see evaluation or 5
     * for a buyer's refund.
     */
    final void onBtn1Click(View view) {
        notifyEvent(view, getAdapterPosition(), view.getTag());
    }

    /**
     * Button 2's tag comes from setRedButton or setWhiteButton, for example 1 for the money button
     * or 20 for the refund check.
     */
    final void onBtn2Click(View view) {
        notifyEvent(view, getAdapterPosition(), view.getTag());
    }

    /**
     * Precedence is fixed: any rate status other than -1 wins, then the order status while the
     * refund status is -1, then the refund status. A value with no matching case leaves the tip as
     * the previous bind set it, with both buttons hidden.
     */
    public void bindOrder(OrderDetailBean item, int position, int type) {
        // Only the first row shows the top divider, and every other row hides it.
        divider1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // A missing product shows a fixed decoded placeholder. The image loads from the first
        // entry only when the list is non-empty; otherwise the image view is left as it is.
        if (item.getProduct() != null) {
            myOrderTv.setText(item.getProduct().getDescription());
            if (!ValidateUtils.isListEmpty(item.getProduct().getImages())) {
                ImgBean imgBean = item.getProduct().getImages().get(0);
                ImgLoader.load(getContext(), myOrderIv, imgBean.getUrl());
            }
        } else {
            myOrderTv.setText(StringDecoder.decode("t//HjvXcsuvP1PfakqH6t9LwpPbktPm+v8rX1Mv1tdrA"));
        }

        // getExpressType must be non-null, since equals is called on it. Two decoded codes each
        // map to a fixed decoded label, and any other value formats getExpressFee into
        // format_ship_fee_include.
        if (item.getExpressType().equals(StringDecoder.decode("Yg=="))) {
            myOrderShipFee.setText(StringDecoder.decode("erTW46jD+Ho="));
        } else if (item.getExpressType().equals(StringDecoder.decode("YA=="))) {
            myOrderShipFee.setText(StringDecoder.decode("ernl9qn177b8tLLs2RQ="));
        } else {
            myOrderShipFee.setText(getContext().getString(R.string.format_ship_fee_include, item.getExpressFee()));
        }
        pricePre.setText(getContext().getString(R.string.format_total_count, item.getNumber()));
        // TextUtils.isEmpty covers both null and "", so a missing pay price falls back to the
        // total price.
        if (TextUtils.isEmpty(item.getPayPrice())) {
            myOrderPrice.setText(item.getTotalPrice());
        } else {
            String text = item.getPayPrice();
            myOrderPrice.setText(text);
        }
        // The label and the event tag both follow the buyer flag: a buyer gets the contact-seller
        // text and tag 9, a seller the contact-customer text and tag 10.
        contactSellerTv.setText(tradeStatus.buyer ? tradeStatus.str_btn_contract_seller : tradeStatus.str_btn_contract_customer);
        contactSellerTv.setTag(tradeStatus.buyer ? 9 : 10);
        // Clears both buttons before any branch runs, so a recycled row never keeps the buttons of
        // the order it showed before.
        hideButtons();
        // In this branch button 2 always ends as the white money button (tag 1), added after the
        // switch. A rate status outside 0 to 3 changes only the match state and this button, and
        // leaves the tip untouched.
        if (item.getRateStatus() != -1) {
            //1.评价流程
            showMatchState(tradeStatus.str_state_on_match);
            switch (item.getRateStatus()) {

                case 0:
                    setTipText(tradeStatus.order_recived_tip1, true);
                    showEvaluateButton();
                    break;

                // Example: for a seller, showEvaluateIfNeeded(false) passes its test (not buyer
                // and not shouldEve), so the evaluate button shows. A buyer gets no button 1 here.
                case 1:
                    setTipText(tradeStatus.order_recived_tip2, true);
                    showEvaluateIfNeeded(false);
                    break;

                // The reverse of case 1: only a buyer gets the evaluate button.
                case 2:
                    setTipText(tradeStatus.order_recived_tip3, true);
                    showEvaluateIfNeeded(true);
                    break;

                case 3:
                    showMatchState(tradeStatus.str_state_finish);
                    setTipText(tradeStatus.order_recived_tip4, true);
                    showSeeEvaluateButton();
                    break;

            }
            showMoneyButton();
        } else if (item.getRefundStatus() == -1) {
            //2.退款状态为初始情况 订单状态流程
            switch (item.getStatus()) {

                // The order path runs only when both rate and refund status are -1. In status 0,
                // showPaidButtons first shows the money button. With a pay time it stays, and
                // without one hideButtons removes it again, leaving no buttons.
                case 0:
                    //订单初始化 已关闭订单
                    hideProductState();
                    showPaidButtons();
                    if (!TextUtils.isEmpty(item.getPayAt())) {

                        setTipText(tradeStatus.order_state_closed, false);
                        showMoneyButton();
                    } else {
                        setTipText(tradeStatus.order_state_closed, false);
                        hideButtons();
                    }
                    break;

                // Awaiting payment: the tip depends on getIsChangePrice being 1. showPayButtons
                // gives a buyer cancel (5) plus red pay (7), and a seller cancel (12) plus red
                // change price (8).
                case 1:
                    showMatchState(tradeStatus.str_state_on_match);
                    if (item.getIsChangePrice() == 1) {
                        setTipText(tradeStatus.str_is_change_to_pay, true);
                    } else {
                        setTipText(tradeStatus.str_state_bited, true);
                    }
                    showPayButtons();
                    break;

                // Trace for a buyer: showShipButtons(true) sets refund (5), then the reminder sets
                // button 2 to tag 22, and showReceiveButtons(false) does nothing. Trace for a
                // seller: cancel (12) and the ship button (11), which replaces the reminder
                // because showReceiveButtons(false) runs last.
                case 2:
                    showMatchState(tradeStatus.str_state_on_match);
                    setTipText(tradeStatus.order_payed_tip1, true);
                    showShipButtons(true);
                    setRedButton(tradeStatus.btn_remind_send, 22);
                    showReceiveButtons(false);
                    break;

                // For a buyer, button 1 becomes apply refund (the ternary always yields 5 inside
                // this branch), and showReceiveButton then sets the red receive button (4).
                case 3:
                    showMatchState(tradeStatus.str_state_on_match);
                    setTipText(tradeStatus.order_shipment_tip1, true);
                    if (tradeStatus.buyer) {
                        setButton1(tradeStatus.order_apply_refund, tradeStatus.buyer ? 5 : 12);
                    } else {
                        setRedButton(tradeStatus.btn_remin_recevie, 21);
                    }
                    showReceiveButton();
                    break;

                // Same tip and buttons as rate status 0: evaluate (0) on button 1 and money (1) on
                // button 2.
                case 4:
                    //确认收货
                    showMatchState(tradeStatus.str_state_on_match);
                    setTipText(tradeStatus.order_recived_tip1, true);
                    showEvaluateButton();
                    showMoneyButton();
                    break;

                // Finished order: see evaluation (3) on button 1 and money (1) on button 2, with
                // the tip in the neutral colour.
                case 5:
                    showMatchState(tradeStatus.str_state_finish);
                    setTipText(tradeStatus.str_is_sucesss, false);
                    showFinishedButtons();
                    break;

                // Only the white refund-check button (20) remains, since hideButtons clears button
                // 1.
                case 6:
                    showMatchState(tradeStatus.str_state_on_match);
                    setTipText(tradeStatus.str_refund_tip_apply, false);
                    hideButtons();
                    showRefundCheckButton();
                    break;

                // Closed order: the product state and button 1 are hidden, and only the money
                // button shows.
                case 7:
                    hideProductState();
                    setTipText(tradeStatus.order_state_closed, false);
                    hideButtons();
                    showMoneyButton();
                    break;

            }
        } else {
            // Refund path: reached when the rate status is -1 and the refund status is not -1.
            // Most cases end with the refund-check button (20).
            switch (item.getRefundStatus()) {
                //退款流程
                case 1:
                    // Refund type 0 selects the money-only tip, and any other type selects the
                    // return-and-ship tip.
                    showMatchState(tradeStatus.order_state_refuseing);
                    if (item.getRefundType() == 0) {
                        setTipText(tradeStatus.refund_tip_apply_just_money, true);
                    } else {
                        setTipText(tradeStatus.refund_tip_apply_and_ship, true);
                    }
                    showRefundCheckButton();
                    break;

                // For refund type 0 the closed tip appears in the neutral colour instead of the
                // highlighted one.
                case 2:
                    showMatchState(tradeStatus.order_state_refuseing);
                    if (item.getRefundType() == 0) {
                        setTipText(tradeStatus.order_state_closed, false);

                    } else {
                        setTipText(tradeStatus.refund_tip_agree_ship, true);
                    }
                    showRefundCheckButton();
                    break;

                case 3:
                    showMatchState(tradeStatus.order_state_refuseing);
                    setTipText(tradeStatus.str_refund_tip_ship, true);
                    showRefundCheckButton();
                    break;

                case 4:
                    showMatchState(tradeStatus.order_state_refuseing);
                    setTipText(tradeStatus.str_refund_tip_recived, true);
                    showRefundCheckButton();
                    break;

                case 5:
                    setTipText(tradeStatus.str_refund_tip_ing, false);
                    hideButtons();
                    showRefundCheckButton();
                    break;

                // A failed refund hides the product state and button 1, leaving only the money
                // button.
                case 6:
                    setTipText(tradeStatus.str_refund_tip_failed, false);
                    hideProductState();
                    showMoneyButton();
                    break;

                case 7:
                    setTipText(tradeStatus.order_state_closed, false);
                    hideProductState();
                    showMoneyButton();
                    break;

                // Like case 1, the tip follows the refund type. Both roles end with only the
                // refund-check button.
                case 8:
                    showMatchState(tradeStatus.order_state_refuseing);
                    if (item.getRefundType() == 0) {
                        setTipText(tradeStatus.refund_tip_not_agreed_just_money, true);
                    } else {
                        setTipText(tradeStatus.refund_tip_not_agreed_ship, true);
                    }
                    if (tradeStatus.buyer) {
                        showRefundCheckButton();
                    } else {
                        hideButtons();
                        showRefundCheckButton();
                    }
                    break;

                // Arbitration in progress: button 2 becomes the white contact-service button (23),
                // and nothing else is set here.
                case 9:

                    showMatchState(tradeStatus.order_state_refuseing);
                    setTipText(tradeStatus.str_refund_tip_intervening, false);
                    setWhiteButton(tradeStatus.order_btn_contract_service, 23);
                    break;

                case 10:
                    // The same string serves as both the match state and the tip.
                    showMatchState(tradeStatus.refund_tip_interved);
                    setTipText(tradeStatus.refund_tip_interved, false);
                    hideButtons();
                    showRefundCheckButton();
                    break;

                // The tip uses a button label string in the highlight colour, and only the
                // refund-check button shows.
                case 11:
                    setTipText(tradeStatus.str_refund_btn_cancel, true);
                    hideButtons();
                    showRefundCheckButton();
                    break;
            }
        }

    }

    private void showRefundCheckButton() {
        setWhiteButton(tradeStatus.btn_check_refund, 20);
    }

    private void showMatchState(String state) {

    }

    /**
     * The tip is made visible on every call. reaTem true selects the tip colour, and false selects
     * the neutral black tint.
     */
    private void setTipText(String msg, boolean reaTem) {
        myOrderTip.setVisibility(View.VISIBLE);
        myOrderTip.setText(msg);
        if (reaTem) {
            myOrderTip.setTextColor(tradeStatus.text_tip);
        } else {
            myOrderTip.setTextColor(tradeStatus.text_tint_black);
        }
    }


    /**
     * Also hides button 1, so a later call must use setButton1 to show it again.
     */
    private void hideProductState() {
        myProductStateTv.setVisibility(View.GONE);
        myOrderBtn1.setVisibility(View.GONE);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showPayButtons() {
        showShipButtons(false);
        myOrderBtn2.setVisibility(View.VISIBLE);
        if (tradeStatus.buyer) {
            setRedButton(tradeStatus.str_btn_pay, 7);
        } else {
            setRedButton(tradeStatus.str_btn_change_price, 8);
        }
    }

    /**
     * allow only matters for a buyer, choosing refund over cancel. The buyer ternary is fixed
     * within each branch, so a buyer always gets tag 5 and a seller tag 12 plus red ship (11).
     */
    private void showShipButtons(boolean allow) {
        if (tradeStatus.buyer) {
            setButton1(allow ? tradeStatus.order_apply_refund : tradeStatus.str_btn_cancel, tradeStatus.buyer ? 5 : 12);
        } else {
            setButton1(tradeStatus.str_btn_cancel, tradeStatus.buyer ? 5 : 12);
            setRedButton(tradeStatus.str_btn_ship, 11);
        }
    }

    private void showRefundButtons() {
        showSeeShipment();
        if (tradeStatus.buyer) {
            setRedButton(tradeStatus.str_btn_cancel_refuse, 6);
        } else {
            myOrderBtn2.setVisibility(View.GONE);
        }
    }

    /**
     * Only two of the four combinations act: buyer with onRefund sets return product (17), and
     * seller without onRefund sets ship (11). The other two leave button 2 unchanged.
     */
    private void showReceiveButtons(boolean onRefund) {
        if (tradeStatus.buyer && onRefund) {
            setRedButton(tradeStatus.str_btn_back_prodeuct, 17);
        } else if (!tradeStatus.buyer && !onRefund) {
            setRedButton(tradeStatus.str_btn_ship, 11);
        }
    }

    /**
     * See shipment goes on button 1 with tag 2, and button 2 is hidden.
     */
    private void showSeeShipment() {
        setButton1(tradeStatus.str_btn_see_shipment, 2);
        myOrderBtn2.setVisibility(View.GONE);
    }

    /**
     * A buyer gets the red confirm-receipt button (4), and a seller has button 2 hidden.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showReceiveButton() {
        if (tradeStatus.buyer) {
            setRedButton(tradeStatus.str_btn_recivie, 4);
        } else {
            myOrderBtn2.setVisibility(View.GONE);
        }
    }

    /**
     * Hides button 1 and shows only the white money button (1).
     */
    private void showPaidButtons() {
        myOrderBtn1.setVisibility(View.GONE);
        myOrderBtn2.setVisibility(View.VISIBLE);
        setWhiteButton(tradeStatus.str_btn_see_monoy, 1);
    }

    private void showFinishedButtons() {
        setButton1(tradeStatus.str_btn_see_eve, 3);
        showMoneyButton();
    }

    private void showMoneyButton() {
        setWhiteButton(tradeStatus.str_btn_see_monoy, 1);
    }

    private void hideButtons() {
        myOrderBtn1.setVisibility(View.GONE);
        myOrderBtn2.setVisibility(View.GONE);
    }

    private void showRefusedReplyButtons() {
        setButton1(tradeStatus.str_btn_refused_no, 16);
        setRedButton(tradeStatus.str_btn_refused_yes, 15);
    }

    private void showSeeEvaluateButton() {
        setButton1(tradeStatus.str_btn_see_eve, 3);
    }

    /**
     * A buyer is offered evaluation only when shouldEve is true, and a seller only when it is
     * false.
     */
    private void showEvaluateIfNeeded(boolean shouldEve) {
        if ((tradeStatus.buyer && shouldEve) || (!tradeStatus.buyer && !shouldEve)) {
            showEvaluateButton();
        }
    }

    private void showEvaluateButton() {
        setButton1(tradeStatus.str_btn_eve, 0);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setRedButton(String str, int type) {
        myOrderBtn2.setVisibility(View.VISIBLE);
        myOrderBtn2.setText(str);
        myOrderBtn2.setBackground(tradeStatus.btn_red_bg);
        myOrderBtn2.setTextColor(tradeStatus.text_white);
        myOrderBtn2.setTag(type);
    }

    /**
     * Same as setRedButton but with the white background and neutral text. Whichever of the two
     * runs last decides button 2's look and tag.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setWhiteButton(String str, int type) {
        myOrderBtn2.setVisibility(View.VISIBLE);
        myOrderBtn2.setText(str);
        myOrderBtn2.setBackground(tradeStatus.btn_white_bg);
        myOrderBtn2.setTextColor(tradeStatus.text_tint_black);
        myOrderBtn2.setTag(type);
    }

    /**
     * Sets no background or colour, so button 1 keeps the style from its layout.
     */
    private void setButton1(String str, int type) {
        myOrderBtn1.setVisibility(View.VISIBLE);
        myOrderBtn1.setText(str);
        myOrderBtn1.setTag(type);
    }

}
