package com.fentatec.used.ui.my.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.guard.strings.codec.runtime.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.user.UserBalanceBean;
import com.fentatec.used.network.model.user.UserBindBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.common.AuthThirdAccountActivity;
import com.fentatec.used.ui.common.webBrowser.H5Launcher;

import java.util.ArrayList;
import java.util.List;

public class MyWalletFragment extends BaseWalletFragment implements AuthThirdAccountActivity.AuthResultCallback {

    private boolean frozen = false;
    private boolean requesting;

    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_frozen_tip)
    TextView tvFrozenTip;
    @BindView(R.id.tv_my_balance_frozen)
    TextView tvFrzoneMoney;

    private final String placeholderText = StringDecoder.decode("");

    private ViewSubscriber bindSubscriber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wallet;
    }

    @Override
    protected void reloadData() {
        tvMyBalance.setText(getString(R.string.state_loading));
        tvFrzoneMoney.setText(getString(R.string.state_loading));
        super.loadBalance();
    }

    @Override
    protected String getTitleActionText() {
        return getString(R.string.action_explain);
    }

    @Override
    protected void onBalanceLoaded(UserBalanceBean balanceBean) {
        if (balanceBean.getStatus().equals(StringDecoder.decode(""))) {
            frozen = true;
            tvFrozenTip.setVisibility(View.VISIBLE);
            tvMyBalance.setTextColor(getResources().getColor(R.color.text_grey));
        } else {
            frozen = false;
            tvFrozenTip.setVisibility(View.GONE);
            tvMyBalance.setTextColor(getResources().getColor(R.color.text_orange));
        }
        tvMyBalance.setText(buildPriceSpan(balanceBean.getBalance(), 14, 22));
    }

    @Override
    protected void showWaitSettleMoney(String money) {
        tvFrzoneMoney.setText(formatPrice(money));
    }

    @Override
    protected void onLoadFailed() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        reloadData();

        TextView actionView = (TextView) (((CommonFragmentActvity) getActivity()).getTitleBarView().findActionViewById(123));
        tvFrzoneMoney.setText(placeholderText);

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Launcher.openWithdraw(actionView);
            }
        });
    }

    @OnClick(R.id.ll_money_take)
    void toTakeCash() {
        if (balanceLoaded) {
            if (userBind!=null && !frozen) {
                MyWalletTakeCashFragment.start(this, userBind);
            } else if (frozen) {
                showToast(R.string.my_wallet_has_been_frozen);
            } else {//未绑定账户
                showToast(R.string.my_wallet_please_set_account);
            }
        } else {
            showToast(R.string.state_loading);
        }
    }

    @OnClick(R.id.ll_need_setting_account)
    void toSetAccount() {
        AuthThirdAccountActivity.launchFromFragment(this);
    }

    @OnClick(R.id.ll_money_take_frozen)
    void toJumepFrozenMoney(View view){
        H5Launcher.openWithdraw(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AuthThirdAccountActivity.handleAuthResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onAuthResult(String openId, String name) {
        showProgressDialog();
        bindSubscriber = new ViewSubscriber<UserBindBean>(getActivity()) {
                    @Override
                    public void onResult(UserBindBean data) {
                        dismissProgressDialog();
                        List<UserBindBean> list = new ArrayList<UserBindBean>();
                        list.add(data);
                        bindAccount(list);
                        dismissProgressDialog();
                        requesting = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                        requesting = false;
                    }
                };
        subscribeResponse(ApiManager.getInstance().getUser().bindWxPay(openId, name),bindSubscriber);
    }
}
