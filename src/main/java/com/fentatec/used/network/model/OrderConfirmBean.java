/*
 * Bundles what an order confirmation needs: the product as a ProductDetailBean, the default
 * address as an OrderAddressBean, and a list of payment options.
 */
package com.fentatec.used.network.model;

import java.util.List;

/**
 * 下单确认页: 商品、默认收货地址与可用支付方式
 */
public class OrderConfirmBean {

    private ProductDetailBean product;
    private OrderAddressBean address;
    /**
     * Each entry gives one payment method's id and name.
     */
    private List<OrderPayBean> pay;

    public ProductDetailBean getProduct() {
        return product;
    }

    public OrderAddressBean getAddress() {
        return address;
    }

    public List<OrderPayBean> getPay() {
        return pay;
    }
}
