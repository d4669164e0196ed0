/*
 * One wallet record: a type string, the related ProductBean, an amount string and a time.
 */
package com.fentatec.used.network.model.user;

import com.fentatec.used.network.model.ProductBean;

/**
 * 钱包收支记录的一条: 类型, 关联商品, 金额与时间
 */
public class TradeDetailBean {

    private String type;
    private ProductBean product;
    /**
     * amount is a string, so it must be parsed before any sum.
     */
    private String amount;
    private String createdAt;

    public String getType() {
        return type;
    }

    public ProductBean getProduct() {
        return product;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * 显示用的时间 (服务器给出的时间文字)
     */
    public String getCreatedTimeFormat() {
        // Returns createdAt unchanged, despite Format in the name, and this class has no getter
        // named getCreatedAt.
        return createdAt;
    }
}
