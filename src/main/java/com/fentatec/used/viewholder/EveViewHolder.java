/*
 * Renders one rating entry from an EveBean. bindEve compares the product owner's id with the uid
 * held in the shared EveRes and picks which party's name, avatar, time, rating and remark to show.
 * The labels and the satisfied or unsatisfied icons also come from EveRes. The EveRes is passed in
 * at construction and read on every bind.
 */
package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.EveBean;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.ui.my.info.EveRes;

public class EveViewHolder extends BaseViewHolder {

    @BindView(R.id.buyer_avar_img)
    ImageView buyerAvarImg;

    @BindView(R.id.buyer_user_name_tv)
    TextView buyerUserNameTv;

    @BindView(R.id.buyer_tip)
    TextView buyerTip;

    @BindView(R.id.buyer_time_tv)
    TextView buyerTimeTv;

    @BindView(R.id.buyer_judge_tv)
    TextView buyerJudgeTv;

    @BindView(R.id.buyer_out)
    RelativeLayout buyerOut;

    @BindView(R.id.buyer_content_tv)
    TextView buyerContentTv;


    /**
     * Holds the shared strings, the drawables and the uid used for comparison. It must be non-null
     * before bindEve runs.
     */
    EveRes eveRes;

    @Override
    public void setDate(Object data, int position, int type) {

        bindEve((EveBean) data, position, type);
    }

    public EveViewHolder(EveRes eveRes, int layoutId, View itemView, BaseListAdapter adapter, int viewType) {
        super(layoutId, itemView, adapter, viewType);

        this.eveRes = eveRes;
    }


    public void bindEve(EveBean bean, int pos, int type) {

        // Product owner differs from the stored user id: show the seller's side
        if (!bean.getProductUserId().equals(this.eveRes.uid)) {
            buyerUserNameTv.setText(bean.getSellerNickName());
            ImgLoader.loadAvatar(getContext(), buyerAvarImg, bean.getSellerAvatar());
            buyerTip.setText(eveRes.str_seller_per);
            buyerTimeTv.setText(bean.getSellerRateTime());
            // A rating of exactly 1 counts as good. Any other value, including 0, shows the bad
            // label and the unsatisfied icon.
            buyerJudgeTv.setText(bean.getSellerRate() == 1 ? eveRes.str_good : eveRes.str_bad);
            // setCompoundDrawables draws each drawable within its own bounds, so the EveRes
            // drawables need their bounds set beforehand to appear.
            buyerJudgeTv.setCompoundDrawables(bean.getSellerRate() == 1 ? eveRes.drawable_satisfied:eveRes.drawable_unsatisfied, null, null, null);
            buyerContentTv.setText(bean.getSellerRateRemark());
        } else {
            buyerUserNameTv.setText(bean.getBuyerNickName());
            ImgLoader.loadAvatar(getContext(), buyerAvarImg, bean.getBuyerAvatar());
            buyerTip.setText(eveRes.str_buyer_per);
            buyerTimeTv.setText(bean.getBuyerRateTime());
            buyerJudgeTv.setText(bean.getBuyerRate() == 1 ? eveRes.str_good : eveRes.str_bad);
            // The buyer branch applies the same rule: a rating of 1 gets the satisfied icon, and
            // anything else gets the unsatisfied one.
            buyerJudgeTv.setCompoundDrawables(bean.getBuyerRate() == 1 ? eveRes.drawable_satisfied : eveRes.drawable_unsatisfied, null, null, null);
            buyerContentTv.setText(bean.getBuyerRateRemark());
        }
    }
}
