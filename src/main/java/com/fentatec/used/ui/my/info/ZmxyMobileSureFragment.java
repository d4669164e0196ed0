/*
 * Shows the user's mobile number before score authorization and, on confirm, fetches the
 * authorization page address, opens it in a web view and closes itself. An empty number sends the
 * user to the verify-and-bind screen instead, with no request made.
 */
package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.common.verifyMobile.VerifyAndBindActivity;
import com.fentatec.used.ui.common.webBrowser.WebViewActivity;

/**
 * 芝麻信用授权前确认手机号：确认后取授权页地址（GET zmxy）在网页中打开；授权完成后网页页取分并发 zmxyScoreEvent。
 * 还没有绑定手机号时先去绑定。
 */
public class ZmxyMobileSureFragment extends BaseFragment {

    static final String ARG_MOBILE = "mobile";

    @BindView(R.id.et_1)
    TextView mobileTv;

    private String mobile;

    /**
     * The title is the second entry of list_setting; the web page opened later takes the same
     * entry as its title.
     */
    public static void launchZmxyMobileSure(Activity activity, String mobile) {
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        CommonFragmentActvity.startWithArguments(activity, ZmxyMobileSureFragment.class.getName(),
                activity.getResources().getStringArray(R.array.list_setting)[1], args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zmxy_mobile_sure;
    }

    @Override
    protected void initViews() {
        mobile = getArguments().getString(ARG_MOBILE);
        mobileTv.setText(mobile);
    }

    @OnClick(R.id.btn_bottom)
    void commit(View v) {
        // A null or empty mobile skips the request entirely and replaces this screen with the
        // binding flow.
        if (TextUtils.isEmpty(mobile)) {
            VerifyAndBindActivity.start(getActivity());
            getActivity().finish();
            return;
        }
        showProgressDialog();
        subscribeResponse(ApiManager.getInstance().getCommon().getZmxy(), new ViewSubscriber<String>(getActivity()) {
            @Override
            public void onResult(String url) {
                dismissProgressDialog();
                // The web page is started before finish(), so it takes this screen's place.
                WebViewActivity.start(getActivity(), getActivity().getResources().getStringArray(R.array.list_setting)[1], url);
                getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the screen stays open so the user can press confirm again.
                dismissProgressDialog();
            }
        });
    }
}
