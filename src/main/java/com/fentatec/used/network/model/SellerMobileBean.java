/*
 * Holds one seller mobile number; unlike most models here it does not extend BaseModel.
 */
package com.fentatec.used.network.model;

public class SellerMobileBean {
    /**
     * 手机号码
     */
    String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
