package com.fentatec.used.ui.my.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.app.text.codec.util.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.ui.common.verifyMobile.VerifyMobileCommonActivity;

public class CashVerifyMobileActivity extends VerifyMobileCommonActivity {
    private static final String EXTRA_PARAM_ONE = StringDecoder.decode("");
    private static final String EXTRA_PARAM_TWO = StringDecoder.decode("");

    private final String verifyType = StringDecoder.decode("");

    @Override
    protected String getScene() {
        return verifyType;
    }

    @Override
    protected void doVerify(String mobile, String verfifyCode) {
        showProgressDialog();

        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel result) {
                dismissProgressDialog();
                setResult(Activity.RESULT_OK);
                showProgressDialog(StringDecoder.decode(""));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }
        };
        subscribeResponse(ApiManager.getInstance().getUser().withdraw(getFirstArg(), getSecondArg(), verfifyCode), subscriber);
    }

    public static void start(Fragment fragment, String amount, String msg) {

        Intent intent = new Intent(fragment.getActivity(), CashVerifyMobileActivity.class);
        intent.putExtra(EXTRA_PARAM_ONE, amount);
        intent.putExtra(EXTRA_PARAM_TWO, msg);
        fragment.startActivityForResult(intent, 1223);
    }


    private String getFirstArg() {
        return getIntent().getStringExtra(EXTRA_PARAM_ONE);
    }

    private String getSecondArg() {
        return getIntent().getStringExtra(EXTRA_PARAM_TWO);
    }

}
