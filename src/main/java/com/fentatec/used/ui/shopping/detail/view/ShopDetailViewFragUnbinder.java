package com.fentatec.used.ui.shopping.detail.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;
import com.fentatec.used.support.view.customTextView.DrawableCenterTextView;
import com.fentatec.used.ui.base.BaseRvFragmentUnbinder;
import com.text.codec.runtime.util.StringDecoder;

@SuppressWarnings("unchecked")
public class ShopDetailViewFragUnbinder<T extends BaseShopDetailViewFrag>
        extends BaseRvFragmentUnbinder<T> {

    private View leaveMsgView;
    private View privateMsgView;
    private View buyNowView;
    private TextWatcher inputTextWatcher;
    private View inputEtView;
    private View sendView;
    private View deleteView;
    private View writeView;

    public ShopDetailViewFragUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.common_rv, StringDecoder.decode(""), UltimateRecyclerView.class);
        View view;
        view = finder.findRequiredView(source, R.id.leave_msg_tv, StringDecoder.decode(""));
        target.leaveMsgTv = finder.castView(view, R.id.leave_msg_tv, StringDecoder.decode(""), DrawableCenterTextView.class);
        leaveMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dealClickLeaveMsgTv();
            }
        });
        view = finder.findRequiredView(source, R.id.private_msg_tv, StringDecoder.decode(""));
        target.privateMsgTv = finder.castView(view, R.id.private_msg_tv, StringDecoder.decode(""), DrawableCenterTextView.class);
        privateMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dealClickPrivateMsgTv();
            }
        });
        view = finder.findRequiredView(source, R.id.buy_now_tv, StringDecoder.decode(""));
        target.buyNowTv = finder.castView(view, R.id.buy_now_tv, StringDecoder.decode(""), TextView.class);
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dealClickBuyNowTV();
            }
        });
        target.stateOut = finder.findRequiredViewAsType(source, R.id.state_out, StringDecoder.decode(""), LinearLayout.class);
        view = finder.findRequiredView(source, R.id.input_et, StringDecoder.decode(""));
        target.inputEt = finder.castView(view, R.id.input_et, StringDecoder.decode(""), EditText.class);
        inputEtView = view;
        inputTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.inputEtTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(inputTextWatcher);
        view = finder.findRequiredView(source, R.id.send_tv, StringDecoder.decode(""));
        target.sendTv = finder.castView(view, R.id.send_tv, StringDecoder.decode(""), TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dealClickSendTv();
            }
        });
        view = finder.findRequiredView(source, R.id.delete, StringDecoder.decode(""));
        target.delete = finder.castView(view, R.id.delete, StringDecoder.decode(""), TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doDeleteProduct();
            }
        });
        view = finder.findRequiredView(source, R.id.write, StringDecoder.decode(""));
        target.write = finder.castView(view, R.id.write, StringDecoder.decode(""), TextView.class);
        writeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doEidtProduct();
            }
        });
        target.sellerOut = finder.findRequiredViewAsType(source, R.id.seller_out, StringDecoder.decode(""), LinearLayout.class);
        target.tipSellOverTv = finder.findRequiredViewAsType(source, R.id.tv_tip, StringDecoder.decode(""), TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.recyclerView = null;
        target.leaveMsgTv = null;
        target.privateMsgTv = null;
        target.buyNowTv = null;
        target.stateOut = null;
        target.inputEt = null;
        target.sendTv = null;
        target.delete = null;
        target.write = null;
        target.sellerOut = null;
        target.tipSellOverTv = null;
        leaveMsgView.setOnClickListener(null);
        leaveMsgView = null;
        privateMsgView.setOnClickListener(null);
        privateMsgView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
        ((TextView) inputEtView).removeTextChangedListener(inputTextWatcher);
        inputTextWatcher = null;
        inputEtView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        writeView.setOnClickListener(null);
        writeView = null;
    }
}
