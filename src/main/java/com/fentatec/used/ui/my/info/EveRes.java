package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.SystemUtils;

public class EveRes {
    @BindString(R.string.judge_satisfaction)
    public String str_good;
    @BindString(R.string.judge_unsatisfaction)
    public String str_bad;
    @BindString(R.string.judge_isbuyer_tip)
    public String str_buyer_per;
    @BindString(R.string.judge_isseller_tip)
    public String str_seller_per;
    @BindDrawable(R.drawable.order_satisfied)
    public Drawable drawable_satisfied;
    @BindDrawable(R.drawable.order_unsatisfied)
    public Drawable drawable_unsatisfied;
    public String uid;

    public EveRes(Activity activity) {
        ButterKnife.bind(this, activity);
        this.uid = PreferenceUtils.getPreferences(activity).getString(StringDecoder.decode("Jzg+"), "");
        drawable_satisfied.setBounds(0, 0, SystemUtils.dpToPx(activity, 16),
                SystemUtils.dpToPx(activity, 16));
        drawable_unsatisfied.setBounds(0, 0, SystemUtils.dpToPx(activity, 16),
                SystemUtils.dpToPx(activity, 16));
    }

    public EveRes(Activity activity, String uid) {
        ButterKnife.bind(this, activity);
        this.uid = uid;
        drawable_satisfied.setBounds(0, 0, SystemUtils.dpToPx(activity, 16),
                SystemUtils.dpToPx(activity, 16));
        drawable_unsatisfied.setBounds(0, 0, SystemUtils.dpToPx(activity, 16),
                SystemUtils.dpToPx(activity, 16));
    }
}
