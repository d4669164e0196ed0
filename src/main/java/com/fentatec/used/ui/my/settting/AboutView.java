package com.fentatec.used.ui.my.settting;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentatec.used.R;

public class AboutView {

    public  int getLayoutId(){
        return R.layout.layout_tip_pay_to;
    }

    @BindView(R.id.about_pay_tv)
    TextView aboutPayTv;
    @BindView(R.id.about_pay_iv)
    ImageView aboutPayIv;
    @BindView(R.id.ll_parent)
    View parent;

    public AboutView(Activity mActivity) {
        View root = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, root);
    }

    public View setPayInfo(String text,int icon_id) {
        aboutPayTv.setText(text);
        aboutPayIv.setImageResource(icon_id);
        return parent;
    }
}
