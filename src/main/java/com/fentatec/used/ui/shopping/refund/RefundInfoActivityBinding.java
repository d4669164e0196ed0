package com.fentatec.used.ui.shopping.refund;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.stringguard.runtime.codec.util.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;

public class RefundInfoActivityBinding<T extends RefundInfoActivity> implements Unbinder {
  protected T target;

  private View cancelApplyView;

  private View backProductView;

  private View applyInvolvedView;

  public RefundInfoActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.bottomOut = finder.findRequiredViewAsType(source, R.id.bottom_out, StringDecoder.decode(""), RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.cancel_apply_tv, StringDecoder.decode(""));
    target.fristBtn = finder.castView(view, R.id.cancel_apply_tv, StringDecoder.decode(""), TextView.class);
    cancelApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doFristBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.back_product_tv, StringDecoder.decode(""));
    target.secondBtn = finder.castView(view, R.id.back_product_tv, StringDecoder.decode(""), TextView.class);
    backProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doSecondBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.apply_involved_tv, StringDecoder.decode(""));
    target.threeBtn = finder.castView(view, R.id.apply_involved_tv, StringDecoder.decode(""), TextView.class);
    applyInvolvedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doThreeBtn(clickedView);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.common_rv, StringDecoder.decode(""), UltimateRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.bottomOut = null;
    target.fristBtn = null;
    target.secondBtn = null;
    target.threeBtn = null;
    target.recyclerView = null;

    cancelApplyView.setOnClickListener(null);
    cancelApplyView = null;
    backProductView.setOnClickListener(null);
    backProductView = null;
    applyInvolvedView.setOnClickListener(null);
    applyInvolvedView = null;

    this.target = null;
  }
}
