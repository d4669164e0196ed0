/*
 * Bus event for order state. type takes one of the four TYPE constants, and orderId and state name
 * the order and its state. Each extra constructor fills one group of optional fields. Fields a
 * constructor leaves alone keep their defaults: false, null, or -1 for refund_type.
 */
package com.fentatec.used.support.otto;

import com.fentatec.used.network.model.user.RedBagBean;

public class OrderStateEvent {

    public static final int TYPE_REFUND = 0;
    public static final int TYPE_JUDGE = 1;
    public static final int TYPE_ORDER = 2;
    public static final int TYPE_FOR_ORDER = 3;

    public int type;
    public int orderId;
    public int state;

    public boolean isBuyer ; // 是否是买家
    public boolean isMeSend ;

    /**
     * -1 means no refund type was given, and only the four-int constructor sets it.
     */
    public int refund_type = -1;
    public String payPrice;
    public String couponPrice;
    public RedBagBean coupon;


    public OrderStateEvent(int type, int orderId, int state) {
        this.type = type;
        this.orderId = orderId;
        this.state = state;
    }

    public OrderStateEvent(int type, int orderId, int state, String payPrice, String couponPrice, RedBagBean coupon) {
        this.type = type;
        this.orderId = orderId;
        this.state = state;
        this.payPrice = payPrice;
        this.couponPrice = couponPrice;
        this.coupon = coupon;
    }

    public OrderStateEvent(int type, int orderId, int state, boolean isBuyer) {
        this.type = type;
        this.orderId = orderId;
        this.state = state;
        this.isBuyer = isBuyer;
    }

    public OrderStateEvent(int type, int orderId, int state, int refund_type) {
        this.type = type;
        this.orderId = orderId;
        this.state = state;
        this.refund_type = refund_type;
    }
}
