package com.fentatec.used.ui.shopping.refund;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.encrypted.strings.runtime.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;

public class ApplyRefundActivityUnbinder<T extends ApplyRefundActivity> implements Unbinder {
  protected T target;

  private View refundMoneyOutView;

  private View refundBothOutView;

  private View priceOutView;

  private View stateOutView;

  private View reasonOutView;

  private View submitView;

  public ApplyRefundActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mViewSwitcher = finder.findRequiredViewAsType(source, R.id.vs_container, StringDecoder.decode(""), ViewSwitcher.class);
    View view;
    view = finder.findRequiredView(source, R.id.refund_money_out, StringDecoder.decode(""));
    target.refundMoneyOut = finder.castView(view, R.id.refund_money_out, StringDecoder.decode(""), RelativeLayout.class);
    refundMoneyOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefundMoneyOut();
      }
    });
    view = finder.findRequiredView(source, R.id.refund_both_out, StringDecoder.decode(""));
    target.refundBothOut = finder.castView(view, R.id.refund_both_out, StringDecoder.decode(""), RelativeLayout.class);
    refundBothOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefundBothOut();
      }
    });
    target.refundTypeTv = finder.findRequiredViewAsType(source, R.id.refund_type_tv, StringDecoder.decode(""), TextView.class);
    target.typeOut = finder.findRequiredViewAsType(source, R.id.type_out, StringDecoder.decode(""), RelativeLayout.class);
    target.refundPriceTv = finder.findRequiredViewAsType(source, R.id.refund_price_tv, StringDecoder.decode(""), TextView.class);
    view = finder.findRequiredView(source, R.id.price_out, StringDecoder.decode(""));
    target.priceOut = finder.castView(view, R.id.price_out, StringDecoder.decode(""), RelativeLayout.class);
    priceOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popInput();
      }
    });
    target.refundReasonTv = finder.findRequiredViewAsType(source, R.id.refund_reason_tv, StringDecoder.decode(""), TextView.class);
    view = finder.findRequiredView(source, R.id.state_out, StringDecoder.decode(""));
    target.stateOut = finder.castView(view, R.id.state_out, StringDecoder.decode(""), RelativeLayout.class);
    stateOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popState();
      }
    });
    target.refundStateTv = finder.findRequiredViewAsType(source, R.id.refund_state_tv, StringDecoder.decode(""), TextView.class);
    view = finder.findRequiredView(source, R.id.reason_out, StringDecoder.decode(""));
    target.reasonOut = finder.castView(view, R.id.reason_out, StringDecoder.decode(""), RelativeLayout.class);
    reasonOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popReason();
      }
    });
    target.editLimitTv = finder.findRequiredViewAsType(source, R.id.edit_limit_tv, StringDecoder.decode(""), TextView.class);
    target.explainEt = finder.findRequiredViewAsType(source, R.id.explainEt, StringDecoder.decode(""), EditText.class);
    target.typeTipTv = finder.findRequiredViewAsType(source, R.id.type_tip_tv, StringDecoder.decode(""), TextView.class);
    target.priceTipTv = finder.findRequiredViewAsType(source, R.id.price_tip_tv, StringDecoder.decode(""), TextView.class);
    target.addView = finder.findRequiredViewAsType(source, R.id.add_view, StringDecoder.decode(""), PublishImgView.class);
    view = finder.findRequiredView(source, R.id.btn_submit, StringDecoder.decode(""));
    target.mSubmitBtn = finder.castView(view, R.id.btn_submit, StringDecoder.decode(""), Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundCommit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.mViewSwitcher = null;
    target.refundMoneyOut = null;
    target.refundBothOut = null;
    target.refundTypeTv = null;
    target.typeOut = null;
    target.refundPriceTv = null;
    target.priceOut = null;
    target.refundReasonTv = null;
    target.stateOut = null;
    target.refundStateTv = null;
    target.reasonOut = null;
    target.editLimitTv = null;
    target.explainEt = null;
    target.typeTipTv = null;
    target.priceTipTv = null;
    target.addView = null;
    target.mSubmitBtn = null;

    refundMoneyOutView.setOnClickListener(null);
    refundMoneyOutView = null;
    refundBothOutView.setOnClickListener(null);
    refundBothOutView = null;
    priceOutView.setOnClickListener(null);
    priceOutView = null;
    stateOutView.setOnClickListener(null);
    stateOutView = null;
    reasonOutView.setOnClickListener(null);
    reasonOutView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
