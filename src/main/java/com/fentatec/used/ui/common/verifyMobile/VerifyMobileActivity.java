package com.fentatec.used.ui.common.verifyMobile;

import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentatec.used.R;

public abstract class VerifyMobileActivity extends BaseVerifyPhoneActivity {

    @BindView(R.id.tv_head_tips)
    TextView mHeadTips;
    @BindView(R.id.tv_middle_tips)
    TextView mMiddleTips;

    @BindView(R.id.vp_btn_verify)
    TextView mVerifyBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @CallSuper
    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(getPageTitle())) {
            setTitle(getPageTitle(), true, false);
        }
        if (TextUtils.isEmpty(getHeadTip())) {
            mHeadTips.setVisibility(View.GONE);
        } else {
            mHeadTips.setText(getHeadTip());
        }
        if (TextUtils.isEmpty(getMiddleTip())) {
            mMiddleTips.setVisibility(View.GONE);
        } else {
            mMiddleTips.setText(getMiddleTip());
        }

        if (TextUtils.isEmpty(getVerifyButtonText())) {
            mVerifyBtn.setText(R.string.vp_verify_action_default);
        } else {
            mVerifyBtn.setText(getVerifyButtonText());
        }
        mVerifyBtn.setEnabled(validateInput(false));
    }

    @Override
    protected void onInputChanged(String phone, String code, boolean enable) {
        super.onInputChanged(phone, code, enable);
        mVerifyBtn.setEnabled(enable);
    }

    @OnClick(R.id.vp_btn_verify)
    void verify() {
        if (validateInput(true)) {
            doVerify(getPhoneText(), getCodeText());
        }
    }

    /**
     * @return null 值不显示
     */
    protected abstract String getPageTitle();

    /**
     * @return null 值不显示
     */
    protected abstract String getHeadTip();

    /**
     * @return null 值不显示
     */
    protected abstract String getMiddleTip();

    protected abstract String getVerifyButtonText();

    protected abstract void doVerify(String phone, String code);
}
