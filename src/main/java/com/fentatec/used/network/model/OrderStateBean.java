/*
 * Holds the order fields carried alongside a review: order number, status, two user ids, product
 * image and three time strings, all read-only.
 */
package com.fentatec.used.network.model;

/**
 * 评价里附带的订单状态
 */
public class OrderStateBean {

    private String sn;
    /**
     * status is a string here, unlike the int status in OrderDetailBean, so comparing it with a
     * numeric code needs parsing.
     */
    private String status;
    private String userId;
    private String productUserId;
    private String productImage;
    private String createdAt;
    private String payAt;
    private String updatedAt;

    public String getSn() {
        return sn;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getProductUserId() {
        return productUserId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPayAt() {
        return payAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
