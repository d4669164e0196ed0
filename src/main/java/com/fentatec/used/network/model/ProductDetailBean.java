/*
 * Extends ProductBean with detail data: the poster as a Userinfo, a status code, a linked order
 * id, a hit count, a sold flag, a light state, an activity flag and price, buy and sell flags, a
 * last-time string, a payment countdown and a tags string. Because it extends ProductBean, it is
 * Serializable too.
 */
package com.fentatec.used.network.model;

/**
 * 商品详情: 在列表项之上加发布者、状态、订单与活动信息
 */
public class ProductDetailBean extends ProductBean {

    private Userinfo user;
    private int status;
    private String orderId;
    private String hits;
    private int isSold;
    private int lightState;
    private int active;
    private String activityPrice;
    private int canBuy;
    private int startSell;
    private String lastTime;
    /**
     * payLeftTime is fixed at load time, and nothing here counts it down.
     */
    private int payLeftTime;
    /**
     * tags is a plain string, separate from the inherited tagList of CategoryTag entries.
     */
    private String tags;

    public Userinfo getUser() {
        return user;
    }

    public int getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getHits() {
        return hits;
    }

    public int getIsSold() {
        return isSold;
    }

    public int getLightState() {
        return lightState;
    }

    /**
     * lightState is the only field declared in this class that has a setter.
     */
    public void setLightState(int lightState) {
        this.lightState = lightState;
    }

    public int getActive() {
        return active;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public int getCanBuy() {
        return canBuy;
    }

    public int getStartSell() {
        return startSell;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getPayLeftTime() {
        return payLeftTime;
    }

    public String getTags() {
        return tags;
    }
}
