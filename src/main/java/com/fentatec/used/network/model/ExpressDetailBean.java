/*
 * One tracking step: a time string and the text describing it, both read-only.
 */
package com.fentatec.used.network.model;

/**
 * 物流轨迹的一条
 */
public class ExpressDetailBean {

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
