/*
 * Binds the take-cash fragment's views, listeners and tip strings onto the target when the binder
 * is constructed, and undoes the view and listener bindings in unbind. The constructor looks up
 * each required view through the finder and stores it in the target's fields. It also attaches
 * listeners that forward to target methods: the next button calls toNext, the detail row calls
 * toTradeDetail, and each touch on the root layout calls onClickEmpty. The four tip strings are
 * read once from res, and unbind does not clear them.
 */
package com.fentatec.used.ui.my.wallet;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.support.text.codec.core.StringDecoder;
import com.fentatec.used.R;

/**
 * 绑定提现页面的视图、点击事件和文案资源
 */
public class MyWalletTakeCashFragmentBinder<T extends MyWalletTakeCashFragment> extends WalletBaseBinder<T> {
    /**
     * These are the views that carry listeners; they are kept only so unbind can detach the
     * listeners, and they are null once unbind has run.
     */
    private View nextView;
    private View rootTouchView;
    private View tradeDetailView;

    public MyWalletTakeCashFragmentBinder(final T target, Finder finder, Object source, Resources res) {
        super(target, finder, source);        
        View view;
        
        // This is a required lookup, so binding fails at once if btn_next is missing from the
        // layout instead of leaving btnNext null.
        view = finder.findRequiredView(source, R.id.btn_next, StringDecoder.decode(""));
        target.btnNext = finder.castView(view, R.id.btn_next, StringDecoder.decode(""), TextView.class);
        nextView = view;
        // The debounced listener ignores taps that arrive before its reset is posted, so a quick
        // double tap calls toNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toNext();
            }
        });
        target.etInputCash = finder.findRequiredViewAsType(source, R.id.et_input_cash, StringDecoder.decode(""), EditText.class);
        target.tvMyCash = finder.findRequiredViewAsType(source, R.id.tv_my_cash, StringDecoder.decode(""), TextView.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.sv, StringDecoder.decode(""), ScrollView.class);
        view = finder.findRequiredView(source, R.id.ll_root_view, StringDecoder.decode(""));
        rootTouchView = view;
        // onTouch fires for every touch event on the root, not only taps, and the boolean from
        // onClickEmpty decides whether the event is consumed here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onClickEmpty();
            }
        });
        target.tipTv = finder.findRequiredViewAsType(source, R.id.tv_tip, StringDecoder.decode(""), TextView.class);
        view = finder.findRequiredView(source, R.id.ll_detail, StringDecoder.decode(""));
        tradeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toTradeDetail();
            }
        });
        target.tipNormal = res.getString(R.string.my_wallet_money_take_tip);
        target.tipMin = res.getString(R.string.my_wallet_money_take_tip_min);
        target.tipBeyond = res.getString(R.string.my_wallet_money_take_tip_beyond);
        target.tipMax = res.getString(R.string.my_wallet_money_take_tip_max);
    }

    @Override
    public void unbind() {
        // The local copy is read before super.unbind, and the target fields below are cleared
        // through it.
        T target = this.target;

        super.unbind();

        target.btnNext = null;
        target.etInputCash = null;
        target.tvMyCash = null;
        target.scrollView = null;
        target.tipTv = null;

        // unbind is single-use, because these fields are nulled right after their listeners are
        // detached.
        nextView.setOnClickListener(null);
        nextView = null;
        rootTouchView.setOnTouchListener(null);
        rootTouchView = null;
        tradeDetailView.setOnClickListener(null);
        tradeDetailView = null;
    }
}
