/*
 * Response model for the comments on one order, holding buyer and seller profiles, each side's
 * rating, remark and rating time, and record timestamps. A nested OrderStateBean carries the order
 * itself. All fields are private, and every getter or setter reads or writes exactly one field
 * with no checks or conversion, so a null or empty value from the response passes straight through
 * to callers.
 */
package com.fentatec.used.network.model;

import com.rxjava.rxlibrary.model.BaseModel;

public class OrderCommentBean extends BaseModel {

    /**
     * The record's own numeric id, separate from the string orderId further down.
     */
    private int id;
    /**
     * Nested order state, left null when the response has no order object.
     */
    private OrderStateBean order;
    private String buyerNickName;
    private String buyerAvatar;
    private String sellerNickName;
    private String sellerAvatar;
    /**
     * The order id is kept as a string, unlike the numeric id of this record.
     */
    private String orderId;
    /**
     * The id of the user who placed the order, so it can be matched against productUserId to tell
     * buyer from seller.
     */
    private String orderUserId;
    private String productUserId;
    /**
     * Ratings are held as strings, so any numeric comparison needs parsing by the caller.
     */
    private String buyerRate;
    private String buyerRateRemark;
    /**
     * Rating and record times are raw strings with no parsing or formatting here.
     */
    private String buyerRateTime;
    /**
     * The seller's rating mirrors the buyer's rating, remark and time fields on the other side of
     * the order.
     */
    private String sellerRate;
    private String sellerRateRemark;
    private String sellerRateTime;
    /**
     * The creation and update timestamps are kept as raw strings, as the rating times are.
     */
    private String createdAt;
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the nested order as is, without copying it, so callers share the same instance.
     */
    public OrderStateBean getOrder() {
        return order;
    }

    public void setOrder(OrderStateBean order) {
        this.order = order;
    }

    public String getBuyerNickName() {
        return buyerNickName;
    }

    public void setBuyerNickName(String buyerNickName) {
        this.buyerNickName = buyerNickName;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public void setBuyerAvatar(String buyerAvatar) {
        this.buyerAvatar = buyerAvatar;
    }

    public String getSellerNickName() {
        return sellerNickName;
    }

    public void setSellerNickName(String sellerNickName) {
        this.sellerNickName = sellerNickName;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public void setSellerAvatar(String sellerAvatar) {
        this.sellerAvatar = sellerAvatar;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderUserId() {
        return orderUserId;
    }

    public void setOrderUserId(String orderUserId) {
        this.orderUserId = orderUserId;
    }

    public String getProductUserId() {
        return productUserId;
    }

    public void setProductUserId(String productUserId) {
        this.productUserId = productUserId;
    }

    public String getBuyerRate() {
        return buyerRate;
    }

    public void setBuyerRate(String buyerRate) {
        this.buyerRate = buyerRate;
    }

    public String getBuyerRateRemark() {
        return buyerRateRemark;
    }

    public void setBuyerRateRemark(String buyerRateRemark) {
        this.buyerRateRemark = buyerRateRemark;
    }

    public String getBuyerRateTime() {
        return buyerRateTime;
    }

    public void setBuyerRateTime(String buyerRateTime) {
        this.buyerRateTime = buyerRateTime;
    }

    public String getSellerRate() {
        return sellerRate;
    }

    public void setSellerRate(String sellerRate) {
        this.sellerRate = sellerRate;
    }

    public String getSellerRateRemark() {
        return sellerRateRemark;
    }

    public void setSellerRateRemark(String sellerRateRemark) {
        this.sellerRateRemark = sellerRateRemark;
    }

    public String getSellerRateTime() {
        return sellerRateTime;
    }

    public void setSellerRateTime(String sellerRateTime) {
        this.sellerRateTime = sellerRateTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
