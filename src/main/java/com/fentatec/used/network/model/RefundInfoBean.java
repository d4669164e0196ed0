/*
 * Response model for a refund screen: a notice text, the order details, the refund record and a
 * list of operations, each behind a plain getter and setter.
 */
package com.fentatec.used.network.model;

import com.rxjava.rxlibrary.model.BaseModel;

import java.util.List;

public class RefundInfoBean extends BaseModel {

    private String notice;
    private OrderDetailBean order;
    /**
     * Operations are kept as a list of RefundOperatesBean; the getter returns the same list
     * instance, and it can be null if the response has none.
     */
    private List<RefundOperatesBean> operates;
    private RefundBean refund;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public OrderDetailBean getOrder() {
        return order;
    }

    public void setOrder(OrderDetailBean order) {
        this.order = order;
    }

    public List<RefundOperatesBean> getOperates() {
        return operates;
    }

    public void setOperates(List<RefundOperatesBean> operates) {
        this.operates = operates;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
    }

}
