/*
 * Response model with a PayBean under payStr and an integer id, both read and written only through
 * plain getters and setters; it has the same shape as OrderBean.
 */
package com.fentatec.used.network.model;

import com.rxjava.rxlibrary.model.BaseModel;

public class GetPayBean extends BaseModel {

    private PayBean payStr;
    private int id;

    public PayBean getPayStr() {
        return payStr;
    }

    public void setPayStr(PayBean payStr) {
        this.payStr = payStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
