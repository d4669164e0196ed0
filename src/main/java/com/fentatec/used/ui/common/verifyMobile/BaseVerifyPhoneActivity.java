package com.fentatec.used.ui.common.verifyMobile;

import android.os.Handler;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.decoder.core.text.util.StringDecoder;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.ui.base.BaseActivity;

public abstract class BaseVerifyPhoneActivity extends BaseActivity {

    public static final String SCENE_BIND = StringDecoder.decode("");
    public static final String SCENE_ALTERNATE = StringDecoder.decode("");
    public static final String SCENE_RESERVED = StringDecoder.decode("");
    public static final String SCENE_SPARE = StringDecoder.decode("");

    @BindView(R.id.vp_et_phone)
    protected EditText mPhoneEt;

    @BindView(R.id.vp_et_code)
    EditText mCodeEt;

    @BindView(R.id.vp_btn_getcode)
    TextView mGetCodeBtn;

    protected String getPhoneText() {
        return mPhoneEt.getText().toString().trim();
    }

    protected String getCodeText() {
        return mCodeEt.getText().toString().trim();
    }

    @OnClick(R.id.vp_btn_getcode)
    public void getCode() {
        String phone = mPhoneEt.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtils.show(this, R.string.vp_err_phone);
            return;
        }

        sendVerifyCode(phone);
    }

    @OnTextChanged(R.id.vp_et_phone)
    public void mobileTextChanged(CharSequence s) {
        boolean enable = validateInput(false);
        onInputChanged(s.toString(), getCodeText(), enable);
    }

    @OnTextChanged(R.id.vp_et_code)
    public void codeTextChanged(CharSequence s) {
        boolean enable = validateInput(false);
        onInputChanged(getPhoneText(), s.toString(), enable);
    }

    @CallSuper
    protected void onInputChanged(String phone, String code, boolean enable) {

    }

    protected boolean validateInput(boolean alert) {
        String phone = mPhoneEt.getText().toString().trim();
        String code = mCodeEt.getText().toString().trim();
        boolean validate = true;
        if (phone.length() != 11) {
            if (alert) {
                ToastUtils.show(this, R.string.vp_err_phone);
            }
            validate = false;
        }

        if (TextUtils.isEmpty(code)) {
            if (alert) {
                ToastUtils.show(this, R.string.vp_err_code);
            }
            validate = false;
        }

        return validate;
    }

    int countdown;

    private void startCountdown() {
        countdown = 60;
        mGetCodeBtn.setEnabled(false);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countdown > 0) {
                    mGetCodeBtn.setText(String.valueOf(countdown));
                    handler.postDelayed(this, 1000);
                    countdown--;
                } else {
                    mGetCodeBtn.setText(R.string.vp_get_verify);
                    mGetCodeBtn.setEnabled(true);
                }
            }
        }, 1000);
    }

    protected void sendVerifyCode(String phone) {
        showProgressDialog(R.string.vp_loading_send_verify);
        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel baseModel) {
                showToast(R.string.vp_get_code_success);

                dismissProgressDialog();
                startCountdown();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }
        };

        Logger.d(StringDecoder.decode("") + getScene(), new Object[0]);
        subscribeResponse(ApiManager.getInstance().getUser().sendCaptcha(phone, getScene()), subscriber);
    }

    protected abstract String getScene();

}
