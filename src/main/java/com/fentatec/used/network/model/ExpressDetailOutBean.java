/*
 * Groups a shipment's tracking result: the company as an ExpressComBean, the waybill code, the
 * latest status text and the list of ExpressDetailBean steps in content.
 */
package com.fentatec.used.network.model;

import java.util.List;

/**
 * 物流详情: 快递公司, 运单号, 最新状态与轨迹
 */
public class ExpressDetailOutBean {

    private ExpressComBean company;
    private String code;
    private String lastStatus;
    /**
     * getContent returns this list itself, not a copy.
     */
    private List<ExpressDetailBean> content;

    public ExpressComBean getCompany() {
        return company;
    }

    public String getCode() {
        return code;
    }

    public String getLastStatus() {
        return lastStatus;
    }

    public List<ExpressDetailBean> getContent() {
        return content;
    }
}
