package com.fentatec.used.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codec.strings.text.util.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.rxjava.CountdownUtils;
import com.rxjava.rxlibrary.rxjava.subscriber.SimpleSubscriber;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.SellerMobileBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.UiUtils;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.base.BaseFragment;
import com.trello.rxlifecycle.ActivityEvent;

public class FaceReceiveActivity extends BaseActivity implements TextView.OnEditorActionListener {
    public static final int REQUEST_FACE_RECEIVE = 3361;
    @BindView(R.id.close_img) ImageView closeImg;
    @BindView(R.id.content_tv) TextView contentTv;
    @BindView(R.id.input_et) EditText inputEt;
    @BindView(R.id.resend_tv) TextView resendTv;
    int orderId;
    SimpleSubscriber<Integer> countdownSubscriber = new SimpleSubscriber<Integer>() {
        @Override
        public void onNext(Integer integer) {
            resendTv.setText(buildString(integer, StringDecoder.decode("")));
        }

        @Override
        public void onCompleted() {
            resendTv.setEnabled(true);
            resendTv.setText(R.string.order_face_receive_resend_tip);
        }
    };
    String maskedMobile = StringDecoder.decode("");

    public static void startFromActivity(BaseActivity activity, OrderDetailBean order) {
        activity.showLoading();
        fetchMobileThenStart(null, activity, order.getId());
    }

    public static void startFromFragment(BaseFragment fragment, OrderDetailBean order) {
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        activity.showLoading();
        fetchMobileThenStart(fragment, activity, order.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_receive;
    }

    @Override
    protected void initViews() {
        orderId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        maskedMobile = getIntent().getStringExtra(StringDecoder.decode(""));
        contentTv.setText(getString(R.string.order_face_receive_tip, maskedMobile.substring(0, 3)
                + StringDecoder.decode("") + maskedMobile.substring(7, maskedMobile.length())));

        inputEt.setOnEditorActionListener(this);
        resendTv.setEnabled(true);
        resendTv.setText(R.string.order_face_receive_send_tip);
        UiUtils.showSoftInput2(this, inputEt);
        resendTv.performClick();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            return !submitCode();
        } else {
            return false;
        }
    }

    private boolean submitCode() {
        if (inputEt.getText().toString().length() < 4) {
            showToast(R.string.order_face_receive_code_empty_tip);
            return false;
        } else {
            showLoading();
            ViewSubscriber subscriber = new ViewSubscriber<BaseModel>(this) {
                @Override
                public void onResult(BaseModel baseModel) {
                    hideLoadState();
                    showToast(R.string.order_face_receive_suc_tip);
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoadState();
                }
            };
            subscribeResponse(ApiManager.getInstance().getOrder().receiveOrder(orderId, inputEt.getText().toString()), subscriber);
        }
        return true;
    }

    private void resendCode() {
        ViewSubscriber subscriber = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel baseModel) {
                showToast(R.string.order_face_receive_resend_suc_tip);
                resendTv.setEnabled(false);
                resendTv.setText(StringDecoder.decode(""));
                if (countdownSubscriber != null) {
                    countdownSubscriber.unsubscribe();
                    countdownSubscriber = new SimpleSubscriber<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            resendTv.setText(buildString(integer, StringDecoder.decode("")));
                        }

                        @Override
                        public void onCompleted() {
                            resendTv.setEnabled(true);
                            resendTv.setText(R.string.order_face_receive_resend_tip);

                        }
                    };
                }
                // 60-step countdown before another resend is allowed
                CountdownUtils.countdown(60)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(countdownSubscriber);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                resendTv.setEnabled(true);
                resendTv.setText(R.string.order_face_receive_resend_tip);
            }
        };

        resendTv.setEnabled(false);
        resendTv.setText(R.string.order_face_receive_resending_tip);
        subscribeResponse(ApiManager.getInstance().getUser().sendCaptcha(maskedMobile, StringDecoder.decode("")), subscriber);
    }

    private static void fetchMobileThenStart(BaseFragment fragment, BaseActivity activity, int orderId) {
        ViewSubscriber subscriber = new ViewSubscriber<SellerMobileBean>(activity) {
            @Override
            public void onResult(SellerMobileBean mobileBean) {
                activity.hideLoadState();
                Intent intent = new Intent(fragment == null ? activity : fragment.getActivity(), FaceReceiveActivity.class);
                intent.putExtra(StringDecoder.decode(""), orderId);
                intent.putExtra(StringDecoder.decode(""), mobileBean.getMobile());
                if (fragment != null) {
                    fragment.startActivityForResult(intent, REQUEST_FACE_RECEIVE);
                } else {
                    activity.startActivityForResult(intent, REQUEST_FACE_RECEIVE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideLoadState();
            }
        };
        activity.subscribeResponse(ApiManager.getInstance().getOrder().getSellerMobile(orderId), subscriber);
    }

    @OnClick({R.id.close_img, R.id.resend_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                finish();
                break;
            case R.id.resend_tv:
                resendCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
