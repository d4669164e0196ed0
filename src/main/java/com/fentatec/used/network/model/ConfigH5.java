/*
 * Holds configuration sent by the server: a set of h5 page addresses in H5Bean, a twoBanner flag
 * and an array of customer-service user ids. Everything is read through getters only, and each
 * field keeps its Java default, null or 0, until it is filled.
 */
package com.fentatec.used.network.model;

/**
 * 服务器下发的配置: h5 页面地址, 首页是否显示两个广告位, 客服账号
 */
public class ConfigH5 {

    private H5Bean h5;
    /**
     * twoBanner is an int flag, not a boolean, and this class does not fix which value means show.
     */
    private int twoBanner;
    /**
     * getKfUserId returns this same array rather than a copy, so a caller that writes into it
     * changes the stored config.
     */
    private int[] kfUserId;

    public H5Bean getH5() {
        return h5;
    }

    public int getTwoBanner() {
        return twoBanner;
    }

    public int[] getKfUserId() {
        return kfUserId;
    }

    /**
     * 各 h5 页面的地址
     */
    public static class H5Bean {

        /**
         * Each field is one page address string, with a getter and no setter.
         */
        private String help;
        private String contact;
        private String terms;
        private String product;
        private String withdraw;
        private String couponRule;
        private String publishTips;
        private String appShare;
        private String buyerMoneygo;
        private String sellerMoneygo;

        public String getHelp() {
            return help;
        }

        public String getContact() {
            return contact;
        }

        public String getTerms() {
            return terms;
        }

        public String getProduct() {
            return product;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public String getCouponRule() {
            return couponRule;
        }

        public String getPublishTips() {
            return publishTips;
        }

        public String getAppShare() {
            return appShare;
        }

        public String getBuyerMoneygo() {
            return buyerMoneygo;
        }

        public String getSellerMoneygo() {
            return sellerMoneygo;
        }
    }
}
