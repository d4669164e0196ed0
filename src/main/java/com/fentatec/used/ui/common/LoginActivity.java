package com.fentatec.used.ui.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obfuscator.strings.runtime.codec.DecryptStringKt;
import com.orhanobut.logger.Logger;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.support.utils.account.AccountLogin;
import com.fentatec.used.ui.common.verifyMobile.BaseVerifyPhoneActivity;
import com.fentatec.used.ui.common.verifyMobile.VerifyAndBindActivity;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseVerifyPhoneActivity {

    public static final String EXTRA_LOGINED_EVENT = DecryptStringKt.decrypt("");

    @BindView(R.id.login_phone)
    TextView mLoginBtn;

    ViewSubscriber loginSubscriber;

    public static void start(final Context context) {
        LoginActivity.startWithEvent(context,null);
    }

    public static void startWithEvent(final Context context,final LoginedEvent event) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (event!=null){
            intent.putExtra(EXTRA_LOGINED_EVENT,event);
        }
        context.startActivity(intent);
    }


    LoginedEvent loginedEvent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initViews() {
        setTitle(getString(R.string.login_title), true, false);
        loginedEvent = getIntent().getParcelableExtra(EXTRA_LOGINED_EVENT);
    }

    @Override
    protected String getScene(){
        return DecryptStringKt.decrypt("");
    }

    @OnClick(R.id.other_login_wechat)
    void authorizeByWeixin(){
        PreferenceUtils.getPreferences(this).edit().putString(DecryptStringKt.decrypt(""),"").commit();
        AuthThirdAccountActivity.launchFromActivity(this);
    }

    boolean loggingIn = false;

    boolean mobileLogin = false;

    @Override
    protected void onInputChanged(String phone, String code, boolean isPhoneLengthRight) {
        super.onInputChanged(phone, code, isPhoneLengthRight);
        if (phone.length() == 11 && code.length() > 0){
            mLoginBtn.setEnabled(true);
        }else{
            mLoginBtn.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            AuthThirdAccountActivity.handleAuthResult(requestCode,resultCode,data,this::loginWithCredentials);
        }
    }


    final void loginWithCredentials(String authFirst, String authSecond) {
        login(authFirst, authSecond);
    }

    private ViewSubscriber startCountdown() {
        loginSubscriber = new ViewSubscriber<Userinfo>(this) {
            @Override
            public void onResult(Userinfo userinfo) {
                loggingIn = false;
                dismissProgressDialog();
                if (mobileLogin){
                    userinfo.setMobile(getPhoneText());
                }
                handleLoginSuccess(userinfo);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                loggingIn = false;
                dismissProgressDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loggingIn = false;
                dismissProgressDialog();
            }
        };
        return loginSubscriber;
    }

    private void login(String authFirst, String authSecond) {
        showProgressDialog(R.string.login_loading);
        String pushToken = JPushInterface.getRegistrationID(this);
        mobileLogin = false;
        subscribeResponse(ApiManager.getInstance().getUser().loginWithToken(authSecond, authFirst,pushToken), startCountdown());
        loggingIn = true;
    }


    @OnClick(R.id.login_phone)
    public void loginByMobile(){
        if (validateInput(true)) {
            // 先校验格式
            showProgressDialog(R.string.login_loading);
            String mobile = getPhoneText();
            String verCode = getCodeText();
            String pushToken = JPushInterface.getRegistrationID(this);
            mobileLogin = true;
            subscribeResponse(ApiManager.getInstance().getUser().loginWithMobile(mobile,verCode,pushToken),startCountdown());
            loggingIn = true;
        }
    }

    @Override
    protected void finishActivity() {
        if (isProgressShowing()){
            dismissProgressDialog();
            if (loggingIn && loginSubscriber != null){
                loginSubscriber.unsubscribe();
                loggingIn = false;
            }
        }else{
            super.finishActivity();
        }
    }

    private void handleLoginSuccess(Userinfo userinfo) {
        if (loginedEvent == null) {
            loginedEvent = new LoginedEvent("", 0);
            Logger.d(DecryptStringKt.decrypt(""), new Object[0]);
        }
        loginedEvent.userinfo = userinfo;

        if (TextUtils.isEmpty(userinfo.mobile)) {
            MobclickAgent.onEvent(getApplicationContext(),DecryptStringKt.decrypt(""));
            VerifyAndBindActivity.start(this,loginedEvent,userinfo);
            finish();
        }else{
            SessionUtils.saveLogin(this, userinfo);
            BusProvider.post(loginedEvent);
            finish();
            AccountLogin.saveAndLogin(this, userinfo.getUid(), userinfo.imPassword);
            JPushInterface.setAlias(this, userinfo.getUid(), null);
        }
    }
}
