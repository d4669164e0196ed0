/*
 * Holds the full state of one order: numbers, the product, the delivery address, user ids, status
 * codes, prices, coupon, payment, shipping, cancel details and countdowns. Money amounts are kept
 * as the strings received, so any arithmetic must parse them first. Setters exist only for the
 * status codes, prices, coupon and cancel fields, so only those can be changed on a loaded copy.
 * It is Serializable, and the nested product, address and share types are Serializable as well.
 */
package com.fentatec.used.network.model;

import com.fentatec.used.network.model.user.RedBagBean;

import java.io.Serializable;

/**
 * 订单详情
 */
public class OrderDetailBean implements Serializable {

    /**
     * id is the numeric id, and sn is a separate order number string.
     */
    private int id;
    private String sn;
    private ProductDetailBean product;
    private OrderAddressBean address;
    private String userId;
    private String nickName;
    private String avatar;
    private String productUserId;
    /**
     * status, rateStatus, refundStatus and refundType are numeric codes that this class does not
     * define. Each has a setter, so a loaded copy can be brought up to date.
     */
    private int status;
    private int rateStatus;
    private int refundStatus;
    private int refundType;
    /**
     * isChangePrice is an int flag, not a boolean, and has only a getter.
     */
    private int isChangePrice;
    /**
     * price, expressFee, totalPrice, payPrice and couponPrice are strings. For example, "10.00" +
     * "5.00" in Java yields "10.005.00", so parse them before adding.
     */
    private String price;
    private String number;
    private String expressType;
    private String expressFee;
    private String totalPrice;
    private String payPrice;
    /**
     * The coupon object and couponPrice are set separately, and changing one does not update the
     * other.
     */
    private RedBagBean coupon;
    private String couponPrice;
    /**
     * isUsedCoupon has no setter, so setCoupon and setCouponPrice leave it unchanged.
     */
    private int isUsedCoupon;
    private ShareInfoBean couponShare;
    private String payName;
    private String createdAt;
    /**
     * createdAt, payAt and expressTime are time strings as received, not parsed dates.
     */
    private String payAt;
    private int companyId;
    private String expressStatus;
    private String expressTime;
    /**
     * cancelReason and cancelUserId have setters, but cancelIssys does not, so cancelling on a
     * local copy leaves cancelIssys as loaded.
     */
    private String cancelReason;
    private String cancelIssys;
    private String cancelUserId;
    /**
     * payTimeLeft, shipTimeLeft, receiveTimeLeft and refundTimeLeft are ints fixed at load time.
     * Nothing here counts them down, so a displayed countdown goes stale unless the caller
     * subtracts the time that has passed.
     */
    private int payTimeLeft;
    private int shipTimeLeft;
    private int receiveTimeLeft;
    private int refundTimeLeft;

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public ProductDetailBean getProduct() {
        return product;
    }

    public OrderAddressBean getAddress() {
        return address;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getProductUserId() {
        return productUserId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRateStatus() {
        return rateStatus;
    }

    public void setRateStatus(int rateStatus) {
        this.rateStatus = rateStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getIsChangePrice() {
        return isChangePrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public String getExpressType() {
        return expressType;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public RedBagBean getCoupon() {
        return coupon;
    }

    public void setCoupon(RedBagBean coupon) {
        this.coupon = coupon;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getIsUsedCoupon() {
        return isUsedCoupon;
    }

    public ShareInfoBean getCouponShare() {
        return couponShare;
    }

    public String getPayName() {
        return payName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPayAt() {
        return payAt;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelIssys() {
        return cancelIssys;
    }

    public String getCancelUserId() {
        return cancelUserId;
    }

    public void setCancelUserId(String cancelUserId) {
        this.cancelUserId = cancelUserId;
    }

    public int getPayTimeLeft() {
        return payTimeLeft;
    }

    public int getShipTimeLeft() {
        return shipTimeLeft;
    }

    public int getReceiveTimeLeft() {
        return receiveTimeLeft;
    }

    public int getRefundTimeLeft() {
        return refundTimeLeft;
    }
}
