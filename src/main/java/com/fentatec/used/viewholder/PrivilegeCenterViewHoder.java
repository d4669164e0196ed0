/*
 * Renders one coupon offer row and reports taps on its status button. bindRedBag stores the item,
 * fills the name, send count and minimum price, and shows the value. A non-null getGetCoupon
 * disables the button, labels it as received and shows the end date; otherwise the button is
 * enabled and the date is hidden. doMoreWhenNew logs the type and attaches the click handler,
 * which sends the stored item and two views to notifyEvent.
 */
package com.fentatec.used.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.util.DensityUtil;
import com.orhanobut.logger.Logger;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.user.RedBagBean;
import com.fentatec.used.network.model.user.RedBagFormatBean;

import com.encoded.strings.codec.util.StringDecoder;

public class PrivilegeCenterViewHoder extends BaseViewHolder {

    @BindView(R.id.redbag_money)
    TextView mTvMoney;
    @BindView(R.id.redbag_status)
    Button mBtnStatus;
    @BindView(R.id.redbag_categry)
    TextView mTvCategry;
    @BindView(R.id.redbag_getpeople_num)
    TextView mTvPeopleNum;
    @BindView(R.id.redbag_overmoney)
    TextView mTvOvermoney;
    @BindView(R.id.redbag_indate)
    TextView mTvIndate;
    /**
     * Declared as RedBagBean but assigned a RedBagFormatBean, so that bean must be assignable to
     * RedBagBean. It is the item sent on click.
     */
    RedBagBean redBag;

    public PrivilegeCenterViewHoder(int type, View itemView, BaseListAdapter baseListAdapter, int eventId) {
        super(type, itemView, baseListAdapter, eventId);
    }

    @Override
    public void setDate(Object data, int position, int type) {
        bindRedBag((RedBagFormatBean) data, position, type);
    }

    public void bindRedBag(RedBagFormatBean redBag, int position, int type) {
        // A null item returns before redBag is replaced, so a later click still reports the
        // previously bound coupon.
        if (redBag == null) {
            return;
        }
        this.redBag = redBag;
        // bindNormal runs first when the button is still unbound, so the setText calls below have
        // views to write to.
        if (mBtnStatus == null) {
            bindNormal();
        }
        mTvCategry.setText(redBag.getmName());
        mTvPeopleNum.setText(getContext().getString(R.string.get_redbag_peoplenum, redBag.getSendNumber()));
        mTvOvermoney.setText(getContext().getString(R.string.get_redbag_minprice, redBag.getMinPrice()));
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.get_redbag_cutprice, redBag.getMinPrice()));
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 12.0F)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 18.0F)), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMoney.setText(redBag.getmValue());
        mTvCategry.setGravity(Gravity.CENTER_VERTICAL);
        // INVISIBLE rather than GONE keeps the date's space in the layout, so rows line up whether
        // or not the coupon was claimed.
        if (redBag.getGetCoupon() != null) {
            mBtnStatus.setEnabled(false);
            mBtnStatus.setText(getContext().getString(R.string.get_redbag_button_status__yes));
            mTvIndate.setVisibility(View.VISIBLE);
            mTvIndate.setText(getContext().getString(R.string.get_redbag_intime,redBag.getGetCoupon().getEndDate()));
        } else {
            mBtnStatus.setEnabled(true);
            mBtnStatus.setText(getContext().getString(R.string.get_redbag_button_status_no));
            mTvIndate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void doMoreWhenNew() {
        super.doMoreWhenNew();
        Logger.d(StringDecoder.decode("JiUuHzEk") + type, new Object[0]);
        mBtnStatus.setOnClickListener(this::onStatusClick);
    }

    /**
     * Hands the stored coupon and the people-count and date views to the listener, along with the
     * current adapter position.
     */
    final void onStatusClick(View view) {
        notifyEvent(view, getAdapterPosition(), redBag, mTvPeopleNum, mTvIndate);
    }
}
