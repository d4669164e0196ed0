package com.fentatec.used.ui.my.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.guard.strings.codec.runtime.StringDecoder;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.fentatec.used.R;
import com.fentatec.used.network.model.user.UserBalanceBean;
import com.fentatec.used.network.model.user.UserBindBean;
import com.fentatec.used.support.utils.KeyboardWatcher;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.base.CommonFragmentActvity;

import rx.functions.Action1;

public class MyWalletTakeCashFragment extends BaseWalletFragment implements KeyboardWatcher.KeyboardListener {

    @BindView(R.id.tv_my_cash)
    TextView tvMyCash;
    @BindView(R.id.et_input_cash)
    EditText etInputCash;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindString(R.string.my_wallet_money_take_tip)
    String tipNormal;
    @BindString(R.string.my_wallet_money_take_tip_min)
    String tipMin;
    @BindString(R.string.my_wallet_money_take_tip_max)
    String tipMax;
    @BindString(R.string.my_wallet_money_take_tip_beyond)
    String tipBeyond;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.sv)
    ScrollView scrollView;

    private double balance = 0d;

    private final int minAmount = 1;
    private final int maxAmount = 10000;
    private String lastValidCash = "";
    InputMethodManager inputMethodManager = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wallet_take_cash;
    }

    @Override
    protected String getTitleActionText() {
        return null;
    }

    @Override
    protected void onBalanceLoaded(UserBalanceBean balanceBean) {
        balance = Double.parseDouble(balanceBean.getBalance());
        tvMyCash.setText(buildPriceSpan(balanceBean.getBalance(), 36, 64));

    }

    @Override
    protected void showWaitSettleMoney(String money) {//do nothing
    }

    @Override
    protected void onLoadFailed() {

    }

    @Override
    protected void initViews() {
        accountBound = true;
        super.initViews();
        btnNext.setEnabled(false);
        loadAccountFromArguments();
        updateAccountViews();
        reloadData();
        new KeyboardWatcher((BaseActivity) getActivity()).setKeyboardListener(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void reloadData() {//这一步主要为了拿到可提现金额
        tvMyCash.setText(getString(R.string.state_loading));
        super.loadBalance();
    }

    private void updateAccountViews() {
        //监听输入框，按规则显示相应的tip、调整编辑状态
        RxTextView.textChangeEvents(etInputCash)
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        if (balanceLoaded) {
                            String inputCash = etInputCash.getText().toString();
                            if (inputCash.contains(StringDecoder.decode("")) && inputCash.length() - 1 - inputCash.indexOf(StringDecoder.decode("")) > 2) {
                                inputCash = inputCash.subSequence(0, inputCash.indexOf(StringDecoder.decode("")) + 3).toString();
                                etInputCash.setText(inputCash);
                                etInputCash.setSelection(inputCash.length());
                            }
                            double cash = 0d;
                            try {
                                cash = Double.parseDouble(inputCash);
                            } catch (NumberFormatException e) {
                                inputCash = "";
                            }
                            if (!TextUtils.isEmpty(inputCash)) {
                                if (cash < minAmount) {
                                    etInputCash.setText("");
                                    showTip(tipMin);
                                } else if (cash > balance) {
                                    etInputCash.setText(lastValidCash);
                                    etInputCash.setSelection(lastValidCash.length());
                                    showTip(tipBeyond);
                                } else if (cash > maxAmount) {
                                    etInputCash.setText(lastValidCash);
                                    etInputCash.setSelection(lastValidCash.length());
                                    showTip(tipMax);
                                } else {
                                    lastValidCash = inputCash;
                                    resetTip();
                                    btnNext.setEnabled(true);
                                }
                            } else {
                                resetTip();
                                btnNext.setEnabled(false);
                            }
                        } else {
                            resetTip();
                            btnNext.setEnabled(false);
                        }
                    }
                });
    }

    @OnClick(R.id.ll_detail)
    void toTradeDetail() {
        MyWalletRecordFragment.start(getActivity());
    }

    @OnClick(R.id.btn_next)
    void toNext() {
        if (!TextUtils.isEmpty(lastValidCash)) {
            CashVerifyMobileActivity.start(this, userBind.getId(), lastValidCash);
        }
    }

    public static void start(Fragment fragment, UserBindBean userBind) {

        Bundle arguments = new Bundle();
        arguments.putParcelable(StringDecoder.decode(""), userBind);
        CommonFragmentActvity.startForResultFromFragment(fragment,
                MyWalletTakeCashFragment.class.getName(), fragment.getString(R.string.label_my_wallet_take_money),
                arguments);
    }

    @Override
    public void onKeyboardOpen() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void onKeyboardClose() {

    }

    private void showTip(String tip) {
        showToast(tip);
    }

    private void resetTip() {
        tipTv.setText(tipNormal);
        tipTv.setTextColor(getResources().getColor(R.color.text_grey));
    }

    @OnTouch(R.id.ll_root_view)
    boolean onClickEmpty() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(StringDecoder.decode(""));
        }

        return inputMethodManager.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            etInputCash.setText("");
            lastValidCash = "";
        }
    }

}
