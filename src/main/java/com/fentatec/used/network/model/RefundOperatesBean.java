/*
 * Records one step in a refund's history: the action string and its time, the reason, remark and
 * images. It also has fields a given step may leave null: a return address, an express company id,
 * name and tracking code, and a repeated application.
 */
package com.fentatec.used.network.model;

import java.util.List;

/**
 * 退款过程中的一次操作
 */
public class RefundOperatesBean {

    private String action;
    private String createdAt;
    private String reason;
    private String remark;
    private List<ImgBean> imgs;
    /**
     * This reuses AddressBean, so a return address here has the same shape as a saved address.
     */
    private AddressBean address;
    /**
     * expressCompanyId is a string, while ExpressComBean.id is an int, so convert one before
     * matching them.
     */
    private String expressCompanyId;
    private String expressName;
    private String expressCode;
    /**
     * reApply nests a full RefundBean inside the step.
     */
    private RefundBean reApply;

    public String getAction() {
        return action;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public List<ImgBean> getImgs() {
        return imgs;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getExpressCompanyId() {
        return expressCompanyId;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public RefundBean getReApply() {
        return reApply;
    }
}
