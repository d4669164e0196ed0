package com.fentatec.used.ui.my.wallet;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.guard.strings.codec.runtime.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.ui.common.verifyMobile.VerifyMobileCommonActivity;

/**
 * 验证手机
 */

public class UnBindAccountVPActivity extends VerifyMobileCommonActivity {

    private final String titleText = StringDecoder.decode("");

    @Override
    protected void doVerify(String mobile, String verificationCode) {
        showProgressDialog();
        ViewSubscriber subscriber = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel data) {
                dismissProgressDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }
        };
        subscribeResponse(ApiManager.getInstance().getUser().unbindWxPay(getAccountId(), verificationCode),
                subscriber);
    }

    @Override
    protected String getScene() {
        return titleText;
    }

    public static void startForResult(Fragment fragment, String accountId) {
        Intent intent = new Intent(fragment.getActivity(), UnBindAccountVPActivity.class);
        intent.putExtra(StringDecoder.decode(""), accountId);
        fragment.startActivityForResult(intent, 1223);
    }

    private String getAccountId() {
        return getIntent().getStringExtra(StringDecoder.decode(""));
    }

}
