/*
 * Keeps the flow's step in two fields. With oldMobile set and no ticket yet, the field is locked
 * to the old number and a commit only checks its captcha, which yields a ticket. The next commit
 * sends the new number with that ticket. With no old number, a single commit binds directly.
 * send_cap requests a captcha for whatever number is in the field and starts a 60-second countdown
 * on its button. A successful final commit posts the new number on the bus and closes the screen.
 */
package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.rxjava.CountdownUtils;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.user.MobileCheckBean;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.UserinfoUpdateEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.common.verifyMobile.BaseVerifyPhoneActivity;
import com.trello.rxlifecycle.FragmentEvent;

import rx.functions.Action1;

/**
 * 换绑手机号：已绑定时先用验证码验证原号码（bind/check 给出 ticket），再用新号码和验证码换绑（bind/remobile）；
 * 未绑定时直接绑定（bind/mobile）。
 */
public class MyMobileChangeFragment extends BaseFragment {

    static final String ARG_MOBILE = "mobile";

    @BindView(R.id.et_1)
    EditText mobileEt;
    @BindView(R.id.et_2)
    EditText captchaEt;
    @BindView(R.id.send_cap)
    TextView btn_send_cap;
    @BindString(R.string.btn_send_cap)
    String str_send_cap;

    /**
     * Read once from the arguments; an empty or null value means no number is bound yet.
     */
    private String oldMobile;
    /** 原号码验证通过后的凭证；为 null 时还在验证原号码 */
    private String ticket;

    public static void start(Activity activity, String title, String mobile) {
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        CommonFragmentActvity.startWithArguments(activity, MyMobileChangeFragment.class.getName(), title, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_mobile_change;
    }

    @Override
    protected void initViews() {
        oldMobile = getArguments().getString(ARG_MOBILE);
        if (!TextUtils.isEmpty(oldMobile)) {
            // A bound number is shown locked, so the first step can only verify that number.
            mobileEt.setText(oldMobile);
            mobileEt.setEnabled(false);
        }
    }

    private boolean verifyingOld() {
        // True only on the first step of a change, when a number was bound and no ticket has come
        // back yet.
        return !TextUtils.isEmpty(oldMobile) && ticket == null;
    }

    private String getMobile() {
        return mobileEt.getText().toString().trim();
    }

    @OnClick(R.id.send_cap)
    void send_cap() {
        String mobile = getMobile();
        // Any number that is not exactly 11 characters after trimming is rejected before a request
        // is sent.
        if (mobile.length() != 11) {
            showToast(R.string.vp_err_phone);
            return;
        }
        showProgressDialog(R.string.vp_loading_send_verify);
        // The scene depends on whether a number was bound, not on the step, so both steps of a
        // change use the alternate scene.
        String scene = TextUtils.isEmpty(oldMobile) ? BaseVerifyPhoneActivity.SCENE_BIND : BaseVerifyPhoneActivity.SCENE_ALTERNATE;
        subscribeResponse(ApiManager.getInstance().getUser().sendCaptcha(mobile, scene), new ViewSubscriber<BaseModel>(getActivity()) {
            @Override
            public void onResult(BaseModel result) {
                dismissProgressDialog();
                showToast(R.string.vp_get_code_success);
                startCountdown();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }
        });
    }

    private void startCountdown() {
        btn_send_cap.setEnabled(false);
        // Counts down from 60. Binding to DESTROY_VIEW stops the ticks once the view is gone, so
        // the button is not touched after that.
        CountdownUtils.countdown(60)
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer seconds) {
                        // Ticks above zero show the seconds left; the zero tick restores the label
                        // and re-enables the button.
                        if (seconds > 0) {
                            btn_send_cap.setText(String.valueOf(seconds));
                        } else {
                            resetSendButton();
                        }
                    }
                });
    }

    private void resetSendButton() {
        btn_send_cap.setText(str_send_cap);
        btn_send_cap.setEnabled(true);
    }

    @OnClick(R.id.btn_bottom)
    void commit() {
        final String mobile = getMobile();
        String captcha = captchaEt.getText().toString().trim();
        if (mobile.length() != 11) {
            showToast(R.string.vp_err_phone);
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            showToast(R.string.vp_err_code);
            return;
        }
        showProgressDialog();
        if (verifyingOld()) {
            subscribeResponse(ApiManager.getInstance().getUser().checkBindMobile(mobile, captcha),
                    new ViewSubscriber<MobileCheckBean>(getActivity()) {
                        @Override
                        public void onResult(MobileCheckBean result) {
                            dismissProgressDialog();
                            // From here verifyingOld returns false, so the next commit takes the
                            // rebind branch with this ticket.
                            ticket = result.getTicket();
                            // 原号码已验证，接着填新号码
                            mobileEt.setText("");
                            mobileEt.setEnabled(true);
                            captchaEt.setText("");
                            mobileEt.requestFocus();
                            // Lets a captcha be requested for the new number straight away.
                            resetSendButton();
                            showToast(R.string.my_mobile_input_new);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissProgressDialog();
                        }
                    });
            return;
        }
        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(getActivity()) {
            @Override
            public void onResult(BaseModel result) {
                dismissProgressDialog();
                // The tag tells MyEditInfoFragment that this value is the new mobile number.
                BusProvider.post(new UserinfoUpdateEvent(mobile, MyEditInfoFragment.TAG_MOBILE));
                getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }
        };
        // A null ticket here means no number was bound, so the number is bound directly. Otherwise
        // the ticket from the first step authorises the change.
        if (ticket == null) {
            subscribeResponse(ApiManager.getInstance().getUser().bindMobile(mobile, captcha), subscriber);
        } else {
            subscribeResponse(ApiManager.getInstance().getUser().unbindMobile(mobile, captcha, ticket), subscriber);
        }
    }
}
