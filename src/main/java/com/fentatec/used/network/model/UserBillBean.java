/*
 * Paged bill data: it inherits paging from PageDataBean with BillBean items and adds totals for
 * buying spend and sales profit, both kept as strings. Each BillBean holds a description, integer
 * prices and an order message, plus a creation time string. That time is turned into a styled
 * SpannableString for display on first request and cached for later calls.
 */
package com.fentatec.used.network.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.text.codec.decode.util.StringDecoder;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.utils.TimeUtils;

/**
 * The type parameter points PageDataBean at the inner BillBean, so the paged items are bill
 * entries.
 */
public class UserBillBean extends PageDataBean<UserBillBean.BillBean> {

    private String buyTotalMoney;//購物支出
    private String saleTotalMoney;//銷售獲利

    public String getBuyTotalMoney() {
        return buyTotalMoney;
    }

    public String getSaleTotalMoney() {
        return saleTotalMoney;
    }

    /**
     * BillBean is a non-static inner class, so each instance is tied to an enclosing UserBillBean.
     */
    public class BillBean {
        private String description;//describe
        /**
         * Amounts are ints here, while the totals in the outer class are strings.
         */
        private int price;//price
        /**
         * statusPrice has a getter but no setter, so only a parser or reflection fills it.
         */
        private int statusPrice;//状态值
        private String orderMessage;
        private String createdTime;//create time
        private SpannableString createdTimeFormat;//formatted create time

        public int getStatusPrice() {
            return statusPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getOrderMessage() {
            return orderMessage;
        }

        public void setOrderMessage(String orderMessage) {
            this.orderMessage = orderMessage;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        /**
         * Setting a new time does not clear createdTimeFormat, so once the formatted value exists,
         * later calls to getCreatedTimeFormat keep returning it.
         */
        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        // Formats createdTime once and enlarges its first five characters
        public SpannableString getCreatedTimeFormat() {
            // TextUtils.isEmpty is true for null or zero length, so the value is built on the
            // first call and whenever the cached one is empty.
            if (TextUtils.isEmpty(createdTimeFormat)) {
                // Converts createdTime from one date pattern to another through TimeUtils, with
                // both patterns decoded at run time.
                createdTimeFormat = new SpannableString(TimeUtils.convertDateFormat(createdTime, StringDecoder.decode("KygjH2wMG34mVXoqHwc/PGAVMg=="), StringDecoder.decode("Hxx3AiVhXDsqCzcv")));
                // A RelativeSizeSpan of 1.2 makes characters 0 to 4 draw at 120% size, and setSpan
                // throws if the converted text is shorter than five characters.
                createdTimeFormat.setSpan(new RelativeSizeSpan(1.2f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return createdTimeFormat;
        }
    }
}
