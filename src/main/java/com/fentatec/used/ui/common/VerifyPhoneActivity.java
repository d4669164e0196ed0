/*
 * Binds a phone number to the account in two steps. First the user requests an SMS code: getCode
 * checks the number, disables the get-code button, sets a 60-second countdown, and sends the
 * number through sendCode with the "bind" purpose. Then the user submits the code: verify checks
 * both fields and sends them through bindPhone. Both requests go through the base class subscribe
 * with callback objects created with this activity. An optional LoginedEvent and Userinfo arrive
 * in the launch intent. saveUserInfo stores a user record and its uid inside one ActiveAndroid
 * transaction, then finishes the activity.
 */
package com.fentatec.used.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiClient;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.ui.base.BaseActivity;

public class VerifyPhoneActivity extends BaseActivity {

    public static final String EXTRA_LOGINED_EVENT = "logined_event";
    public static final String EXTRA_USER_INFO = "userInfo";

    @BindView(R.id.vp_et_phone)
    EditText mPhoneEt;

    @BindView(R.id.vp_et_code)
    EditText mCodeEt;

    @BindView(R.id.vp_btn_getcode)
    TextView mGetCodeBtn;

    @BindView(R.id.vp_btn_verify)
    TextView mVerifyBtn;

    /**
     * Set to 60 by startCountdown before the first CountdownTask is posted.
     */
    int countdownSeconds;

    LoginedEvent loginedEvent;

    Userinfo userInfo;

    public static void start(Context startingContext) {
        startWithEvent(startingContext, null, null);
    }

    public static void startWithEvent(Context startingContext, LoginedEvent loginedEvent, Userinfo userInfo) {
        Intent intent = new Intent(startingContext, VerifyPhoneActivity.class);
        // The event extra is added only when non-null, while the user info extra is always put,
        // even as null.
        if (loginedEvent != null) {
            intent.putExtra(EXTRA_LOGINED_EVENT, loginedEvent);
        }
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        startingContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void initViews() {
        loginedEvent = getIntent().getParcelableExtra(EXTRA_LOGINED_EVENT);
        userInfo = (Userinfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);

        // Precondition: a non-null user info needs the event extra too, because loginedEvent is
        // null when that extra is absent.
        if (userInfo != null) {
            loginedEvent.userinfo = userInfo;
        }

        initToolbar(getString(R.string.vp_title), true, false);
    }

    private void startCountdown() {
        countdownSeconds = 60;
        mGetCodeBtn.setEnabled(false);
        // The Handler is created on the thread that calls startCountdown, and the first task runs
        // 1000 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(new CountdownTask(this, handler), 1000);
    }

    @OnClick(R.id.vp_btn_getcode)
    void getCode() {
        String phone = mPhoneEt.getText().toString().trim();
        // The only check is exactly 11 characters after trimming; digits are not checked here.
        if (phone.length() != 11) {
            ToastUtils.show(this, R.string.vp_err_phone);
        } else {
            startCountdown();
            sendVerifyCode(phone);
        }
    }

    @OnClick(R.id.vp_btn_verify)
    void verify() {
        String phone = mPhoneEt.getText().toString().trim();
        String code = mCodeEt.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtils.show(this, R.string.vp_err_phone);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, R.string.vp_err_code);
        } else {
            verifyPhone(phone, code);
        }
    }

    private void sendVerifyCode(String phonenumber) {
        SendCodeCallback callback = new SendCodeCallback(this, this);
        subscribe(getApiClient().getApiService().sendCode(phonenumber, "bind"), callback);
    }

    private void verifyPhone(final String phonenumber, String code) {
        VerifyCodeCallback callback = new VerifyCodeCallback(this, this, phonenumber);
        subscribe(ApiClient.getInstance().getApiService().bindPhone(phonenumber, code), callback);
    }

    private void saveUserInfo(Userinfo userInfo) {
        // endTransaction commits only when setTransactionSuccessful was reached and otherwise
        // rolls back. finish sits in the finally block, so the activity closes even if the save
        // throws.
        ActiveAndroid.beginTransaction();
        try {
            userInfo.save();

            // commit writes the uid synchronously, inside the same try block as the record save.
            PreferenceUtils.getPreferences(this).edit()
                    .putString("uid", userInfo.getUid())
                    .commit();

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
            finish();
        }
    }
}
