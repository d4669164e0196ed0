/*
 * Holds one refund request: id, requesting user, origin and type strings, a status code, amount,
 * reason, remark, shipping status, proof images, creation time and remaining time. All fields are
 * read-only here.
 */
package com.fentatec.used.network.model;

import java.util.List;

/**
 * 退款申请
 */
public class RefundBean {

    private int id;
    private String userId;
    private String from;
    private String type;
    private int status;
    /**
     * price is a string, not a number, so it must be parsed for arithmetic.
     */
    private String price;
    private String reason;
    private String remark;
    private String expressStatus;
    /**
     * The images are ImgBean entries, and getImgs returns the list itself.
     */
    private List<ImgBean> imgs;
    private String createdAt;
    /**
     * timeLeft is fixed at load time, and nothing in this class counts it down.
     */
    private int timeLeft;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getFrom() {
        return from;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public List<ImgBean> getImgs() {
        return imgs;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getTimeLeft() {
        return timeLeft;
    }
}
