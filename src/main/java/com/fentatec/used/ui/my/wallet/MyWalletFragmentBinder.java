package com.fentatec.used.ui.my.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.guard.strings.codec.runtime.StringDecoder;
import com.fentatec.used.R;

public class MyWalletFragmentBinder<T extends MyWalletFragment> extends WalletBaseBinder<T> {
    private View setAccountView;
    private View takeCashFrozenView;
    private View takeCashView;

    public MyWalletFragmentBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.tvMyBalance = (TextView)
                finder.findRequiredViewAsType(source, R.id.tv_my_balance, StringDecoder.decode(""), TextView.class);
        target.tvFrozenTip =
                finder.findRequiredViewAsType(source, R.id.tv_frozen_tip, StringDecoder.decode(""), TextView.class);
        target.tvFrzoneMoney =
                finder.findRequiredViewAsType(source, R.id.tv_my_balance_frozen, StringDecoder.decode(""), TextView.class);
        View view = finder.findRequiredView(source, R.id.ll_money_take, StringDecoder.decode(""));
        this.takeCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toTakeCash();
            }
        });
        View view2 = finder.findRequiredView(source, R.id.ll_need_setting_account, StringDecoder.decode(""));
        this.setAccountView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toSetAccount();
            }
        });
        View view3 = finder.findRequiredView(source, R.id.ll_money_take_frozen, StringDecoder.decode(""));
        this.takeCashFrozenView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toJumepFrozenMoney(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = (T) this.target;
        super.unbind();
        target.tvMyBalance = null;
        target.tvFrozenTip = null;
        target.tvFrzoneMoney = null;
        this.takeCashView.setOnClickListener(null);
        this.takeCashView = null;
        this.setAccountView.setOnClickListener(null);
        this.setAccountView = null;
        this.takeCashFrozenView.setOnClickListener(null);
        this.takeCashFrozenView = null;
    }
}
