/*
 * One payment option, with an id string and a name, both read-only.
 */
package com.fentatec.used.network.model;

/**
 * 支付方式
 */
public class OrderPayBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
