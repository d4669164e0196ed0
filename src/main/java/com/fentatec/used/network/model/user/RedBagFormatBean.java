/*
 * Coupon that adds display text built from its inherited fields: the usage condition, the category
 * limit, the name, the validity period and the formatted amount. Each value is built on first
 * request and then cached, and it is rebuilt only while the cached value is empty.
 */
package com.fentatec.used.network.model.user;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.fentatec.used.R;

public class RedBagFormatBean extends RedBagBean {
    private String mCondition;
    private String mLimit;
    private String mName;
    private String mTime;
    private SpannableStringBuilder mValue;

    /*获得红包的条件文字展示*/
    public String getmCondition() {
        // The text is cached once it is non-empty, so a later change to minPrice does not update
        // it.
        if (TextUtils.isEmpty(mCondition)) {
            mCondition = getString(R.string.redbag_condition, getMinPrice());
        }
        return mCondition;
    }


    /*获得红包可购买的分类展示*/
    public String getmLimit() {
        if (TextUtils.isEmpty(mLimit)) {
            // Shows the limit text only for a real category name. An empty name, or one equal to
            // the all-categories text, gives the no-limit text.
            if (!TextUtils.isEmpty(getCatName())&&!getCatName().equals(getString(R.string.redbag_allcat))) {
                mLimit = getString(R.string.redbag_limit, getCatName());
            } else {
                mLimit = getString(R.string.redbag_no_limit);
            }

        }
        return mLimit;
    }

    //获得红包的名称(包括能使用的分类)
    public String getmName() {
        if (TextUtils.isEmpty(mName)) {
            // The name text is built from getCatName, so it may trigger the category lookup.
            mName = getString(R.string.redbag_name_end, getCatName());
        }
        return mName;
    }

    //获得有效时间的格式化文字
    public String getmTime() {
        if (TextUtils.isEmpty(mTime)) {
            mTime = getString(R.string.redbag_time, getStartDate(), getEndDate());
        }
        return mTime;
    }

    //获得金额的格式化数据
    public SpannableStringBuilder getmValue() {
        // The price prefix resource is followed by the amount. The span covers index 0 to 1, so
        // only the first character of the prefix is drawn at half size.
        if (TextUtils.isEmpty(mValue)) {
            mValue = new SpannableStringBuilder(getString(R.string.price_pre));
            mValue.append(getAmount());
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
            mValue.setSpan(relativeSizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mValue;
    }
}
