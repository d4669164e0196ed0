/*
 * Holds the delivery address attached to an order. All fields are read-only, and the class is
 * Serializable so it can sit inside OrderDetailBean, which is Serializable too.
 */
package com.fentatec.used.network.model;

import java.io.Serializable;

/**
 * 订单的收货地址
 */
public class OrderAddressBean implements Serializable {

    private int id;
    private String consignee;
    private String mobile;
    /**
     * Unlike AddressBean, the area is split into province and locationAreaName, and there is no
     * area id or zipcode.
     */
    private String province;
    private String locationAreaName;
    private String address;

    public int getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getLocationAreaName() {
        return locationAreaName;
    }

    public String getAddress() {
        return address;
    }
}
