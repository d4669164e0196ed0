package com.fentatec.used.ui.common.verifyMobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.activeandroid.ActiveAndroid;
import com.decoder.core.text.util.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.support.utils.account.AccountLogin;

public class VerifyAndBindActivity extends VerifyMobileActivity {
    public static final String EXTRA_LOGINED_EVENT = StringDecoder.decode("");
    public static final String EXTRA_USERINFO = StringDecoder.decode("");

    public static void start(Context context) {
        start(context, null, null);
    }

    public static void start(Context context, LoginedEvent event, Userinfo userInfo) {
        Intent intent = new Intent(context, VerifyAndBindActivity.class);
        if (event != null) {
            intent.putExtra(EXTRA_LOGINED_EVENT, event);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USERINFO, userInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected void initViews() {
        super.initViews();
        loginedEvent = getIntent().getParcelableExtra(EXTRA_LOGINED_EVENT);
        userInfo = getIntent().getParcelableExtra(EXTRA_USERINFO);
        if (userInfo != null && loginedEvent != null)
            loginedEvent.userinfo = userInfo;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.vp_bind_title);
    }

    @Override
    protected String getHeadTip() {
        return getString(R.string.vp_bind_tips1);
    }

    @Override
    protected String getMiddleTip() {
        return null;
    }

    @Override
    protected String getVerifyButtonText() {
        return getString(R.string.vp_verify_bind);
    }

    LoginedEvent loginedEvent;
    Userinfo userInfo;

    @Override
    protected void doVerify(final String phone, String code) {
        showProgressDialog(R.string.vp_loading_verify);
        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel baseModel) {
                //保存手机号
                PreferenceUtils.putString2(VerifyAndBindActivity.this, StringDecoder.decode(""), phone);

                if (loginedEvent!=null){
                    SessionUtils.saveLogin(VerifyAndBindActivity.this, loginedEvent.userinfo);
                }

                if (userInfo != null) {
                    AccountLogin.saveAndLogin(VerifyAndBindActivity.this, userInfo.getUid(), userInfo.imPassword);
                    JPushInterface.setAlias(VerifyAndBindActivity.this, userInfo.getUid(), null);
                }

                if (loginedEvent!=null){
                BusProvider.post(loginedEvent);
                }
                dismissProgressDialog();
                finish();

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgressDialog();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }
        };

        subscribeResponse(ApiManager.getInstance().getUser().bindMobile(phone, code), subscriber);
    }

    @Override
    protected String getScene() {
        return StringDecoder.decode("");
    }


    private void saveUserInfo(final Userinfo userinfo) {
        ActiveAndroid.beginTransaction();
        try {
            userinfo.save();
            PreferenceUtils.getPreferences(this).edit().putString(StringDecoder.decode(""), userinfo.getUid()).commit();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
            finish();
        }
    }
}
