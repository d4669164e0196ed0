package com.fentatec.used.ui.my.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.text.codec.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.user.DataUserBalance;
import com.fentatec.used.network.model.user.UserBalanceBean;
import com.fentatec.used.network.model.user.UserBindBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.base.BaseFragment;

import java.util.List;

public abstract class BaseWalletFragment extends BaseFragment {

    @BindView(R.id.rb_select)
    View accountSelectRb;

    @BindView(R.id.iv_wechat_account_av)
    ImageView myWeChatAv;

    @BindView(R.id.tv_wechat_nickname)
    TextView myWeChatName;

    @BindView(R.id.right_arrow2)
    View accountRightArrow;

    @BindView(R.id.ll_need_setting_account)
    View ll_need_setting_account;

    @BindView(R.id.ll_have_accout)
    View ll_have_accout;


    ViewSubscriber<DataUserBalance> balanceSubscriber;

    protected boolean balanceLoaded = false;

    protected boolean accountBound = false;

    protected UserBindBean userBind;


    //管理微信账号
    @OnClick(R.id.account_container)
    void toManageAccount() {
        if (!accountBound) {
            MyWalletAccountFragment.open(this, userBind);
        }
    }

    private void updateAccountViews() {
        ll_have_accout.setVisibility(View.GONE);
        if (accountBound) {
            accountRightArrow.setVisibility(View.GONE);
            accountSelectRb.setVisibility(View.VISIBLE);
        } else {
            accountRightArrow.setVisibility(View.VISIBLE);
            accountSelectRb.setVisibility(View.GONE);
        }
    }

    @Override
    @CallSuper
    protected void initViews() {
        setupTitleAction();
        updateAccountViews();
    }

    protected void loadBalance() {
        balanceSubscriber = new ViewSubscriber<DataUserBalance>(getActivity()) {
            @Override
            public void onResult(DataUserBalance result) {
                balanceLoaded = true;

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable(StringDecoder.decode(""), result);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                onBalanceLoaded(result.getUserBalance());
                bindAccount(result.getUserBind());

                if (!TextUtils.isEmpty(result.getWaitSettleMoney())) {//等结算的钱
                    showWaitSettleMoney(result.getWaitSettleMoney());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BaseWalletFragment.this.onLoadFailed();
                balanceLoaded = false;
            }
        };
        subscribeResponse(ApiManager.getInstance().getUser().getWalletBalance(), balanceSubscriber);
    }

    protected abstract void onLoadFailed();

    protected abstract void onBalanceLoaded(UserBalanceBean bean);

    protected abstract void showWaitSettleMoney(String money);

    protected abstract void reloadData();

    @Override
    protected abstract String getTitleActionText();

    protected void bindAccount(List<UserBindBean> beans) {
        if (beans != null && beans.size() != 0) {
            userBind = beans.get(0); //里面一瞬至考虑了有一个微信绑定
            ll_need_setting_account.setVisibility(View.GONE);
            ll_have_accout.setVisibility(View.VISIBLE);

            myWeChatName.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userBind.getNickname())) {
                myWeChatName.setText(userBind.getNickname());
            }
        } else {
            userBind = null;
            ll_need_setting_account.setVisibility(View.VISIBLE);
            ll_have_accout.setVisibility(View.GONE);
        }
    }

    protected void loadAccountFromArguments() {
        userBind = getArguments().getParcelable(StringDecoder.decode(""));
    }

    protected String formatPrice(String price) {
        return getString(R.string.format_price, price);
    }

    protected SpannableString buildPriceSpan(String price, int dotSize, int numSize) {
        SpannableString sp = new SpannableString(StringDecoder.decode("") + price);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(SystemUtils.dpToPx(getContext(), dotSize));
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(SystemUtils.dpToPx(getContext(), numSize));
        sp.setSpan(span1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(span2, 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode != 433) {
            if (data != null) {
                DataUserBalance balance = data.getParcelableExtra(StringDecoder.decode(""));
                if (balance != null) {
                    onBalanceLoaded(balance.getUserBalance());
                    bindAccount(balance.getUserBind());
                }
            } else {
                reloadData();
            }
        }
    }
}
