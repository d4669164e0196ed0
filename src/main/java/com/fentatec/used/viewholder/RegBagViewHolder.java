package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.guard.runtime.text.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.user.RedBagFormatBean;

public class RegBagViewHolder extends BaseViewHolder{

    @BindView(R.id.ll_my_redBag_right)
    LinearLayout llMyRedBagRight;
    @BindView(R.id.ll_my_redBag_left)
    RelativeLayout llMyRedBagLeft;
    @BindView(R.id.tv_redbag_value)
    TextView tvRedbagValue;
    @BindView(R.id.tv_redbag_name)
    TextView tvRedbagName;
    @BindView(R.id.tv_redbag_condition)
    TextView tvRedbagCondition;
    @BindView(R.id.redbag_time)
    TextView tvRedbagTime;
    @BindView(R.id.my_redbag_expired)
    ImageView myRedbagExpired;
    @BindView(R.id.redbag_limit)
    TextView tvRedbagLimit;


    public RegBagViewHolder(int layoutResId, View itemView, BaseListAdapter adapter, int viewType) {
        super(R.layout.adapter_my_redbag, itemView, adapter, viewType);
    }

    @Override
    public void setDate(Object date, int type, int viewType) {
        bindRedBag((RedBagFormatBean) date, type, viewType);
    }

    public void bindRedBag(RedBagFormatBean bean, int position, int viewType) {
        tvRedbagName.setText(bean.getmName());
        tvRedbagTime.setText(bean.getmTime());
        tvRedbagCondition.setText(bean.getmCondition());
        tvRedbagValue.setText(bean.getmValue());
        tvRedbagLimit.setText(bean.getmLimit());

        if (bean.getCanUse().equals(StringDecoder.decode("Yw==")) && bean.getStatus().equals(StringDecoder.decode("Yg=="))) {
            myRedbagExpired.setVisibility(View.GONE);
            llMyRedBagRight.setEnabled(true);
        } else {
            if (bean.getCanUse().equals(StringDecoder.decode("Yg=="))) {
                myRedbagExpired.setVisibility(View.VISIBLE);
                myRedbagExpired.setImageResource(R.drawable.my_redbag_useless);
                llMyRedBagRight.setEnabled(false);
            } else {
                myRedbagExpired.setVisibility(View.VISIBLE);
                myRedbagExpired.setImageResource(R.drawable.my_redbag_expired);
                llMyRedBagRight.setEnabled(false);
            }
        }
    }
}
