/*
 * Holds one review record covering both sides of a trade. It has the seller's nickname, avatar,
 * score, remark and time, the same five values for the buyer, and productUserId. Scores are ints
 * and times are strings as received, and every field has a getter only.
 */
package com.fentatec.used.network.model;

/**
 * 用户收到的一条评价 (买卖双方各自的评价)
 */
public class EveBean {

    private String productUserId;
    private String sellerNickName;
    private String sellerAvatar;
    /**
     * The score is an int, and this class checks no range for it.
     */
    private int sellerRate;
    private String sellerRateRemark;
    private String sellerRateTime;
    private String buyerNickName;
    private String buyerAvatar;
    /**
     * buyerRate is kept apart from sellerRate, so either one stays 0 when it is not filled.
     */
    private int buyerRate;
    private String buyerRateRemark;
    private String buyerRateTime;

    public String getProductUserId() {
        return productUserId;
    }

    public String getSellerNickName() {
        return sellerNickName;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public int getSellerRate() {
        return sellerRate;
    }

    public String getSellerRateRemark() {
        return sellerRateRemark;
    }

    public String getSellerRateTime() {
        return sellerRateTime;
    }

    public String getBuyerNickName() {
        return buyerNickName;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public int getBuyerRate() {
        return buyerRate;
    }

    public String getBuyerRateRemark() {
        return buyerRateRemark;
    }

    public String getBuyerRateTime() {
        return buyerRateTime;
    }
}
