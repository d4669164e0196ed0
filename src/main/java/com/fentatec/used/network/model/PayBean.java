package com.fentatec.used.network.model;

/**
 * 支付参数 (订单的 payStr), 原样交给支付组件
 */
public class PayBean {
}
