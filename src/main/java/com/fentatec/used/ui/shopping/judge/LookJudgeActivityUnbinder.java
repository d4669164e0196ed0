package com.fentatec.used.ui.shopping.judge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.secure.text.codec.runtime.StringDecoder;
import com.fentatec.used.R;

public class LookJudgeActivityUnbinder<T extends LookJudgeActivity> implements Unbinder {
  protected T target;

  private View goJudgeView;

  public LookJudgeActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, StringDecoder.decode(""), ImageView.class);
    target.orderNumTv = finder.findRequiredViewAsType(source, R.id.order_num_tv, StringDecoder.decode(""), TextView.class);
    target.orderTimeTv = finder.findRequiredViewAsType(source, R.id.order_time_tv, StringDecoder.decode(""), TextView.class);
    target.payTimeTv = finder.findRequiredViewAsType(source, R.id.pay_time_tv, StringDecoder.decode(""), TextView.class);
    target.orderCompleteTv = finder.findRequiredViewAsType(source, R.id.order_complete_tv, StringDecoder.decode(""), TextView.class);
    target.buyerAvarImg = finder.findRequiredViewAsType(source, R.id.buyer_avar_img, StringDecoder.decode(""), ImageView.class);
    target.buyerUserNameTv = finder.findRequiredViewAsType(source, R.id.buyer_user_name_tv, StringDecoder.decode(""), TextView.class);
    target.buyerTimeTv = finder.findRequiredViewAsType(source, R.id.buyer_time_tv, StringDecoder.decode(""), TextView.class);
    target.buyerTip = finder.findRequiredViewAsType(source, R.id.buyer_tip, StringDecoder.decode(""), TextView.class);
    target.buyerJudgeTv = finder.findRequiredViewAsType(source, R.id.buyer_judge_tv, StringDecoder.decode(""), TextView.class);
    target.buyerContentTv = finder.findRequiredViewAsType(source, R.id.buyer_content_tv, StringDecoder.decode(""), TextView.class);
    target.buyerOut = finder.findRequiredViewAsType(source, R.id.buyer_out, StringDecoder.decode(""), RelativeLayout.class);
    target.sellerAvarImg = finder.findRequiredViewAsType(source, R.id.seller_avar_img, StringDecoder.decode(""), ImageView.class);
    target.sellerUserNameTv = finder.findRequiredViewAsType(source, R.id.seller_user_name_tv, StringDecoder.decode(""), TextView.class);
    target.sellerTimeTv = finder.findRequiredViewAsType(source, R.id.seller_time_tv, StringDecoder.decode(""), TextView.class);
    target.sellerTip = finder.findRequiredViewAsType(source, R.id.seller_tip, StringDecoder.decode(""), TextView.class);
    target.sellerJudgeTv = finder.findRequiredViewAsType(source, R.id.seller_judge_tv, StringDecoder.decode(""), TextView.class);
    target.sellerContentTv = finder.findRequiredViewAsType(source, R.id.seller_content_tv, StringDecoder.decode(""), TextView.class);
    target.sellerOut = finder.findRequiredViewAsType(source, R.id.seller_out, StringDecoder.decode(""), RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.go_judge_tv, StringDecoder.decode(""));
    target.goJudgeTv = finder.castView(view, R.id.go_judge_tv, StringDecoder.decode(""), TextView.class);
    goJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.productImg = null;
    target.orderNumTv = null;
    target.orderTimeTv = null;
    target.payTimeTv = null;
    target.orderCompleteTv = null;
    target.buyerAvarImg = null;
    target.buyerUserNameTv = null;
    target.buyerTimeTv = null;
    target.buyerTip = null;
    target.buyerJudgeTv = null;
    target.buyerContentTv = null;
    target.buyerOut = null;
    target.sellerAvarImg = null;
    target.sellerUserNameTv = null;
    target.sellerTimeTv = null;
    target.sellerTip = null;
    target.sellerJudgeTv = null;
    target.sellerContentTv = null;
    target.sellerOut = null;
    target.goJudgeTv = null;

    goJudgeView.setOnClickListener(null);
    goJudgeView = null;

    this.target = null;
  }
}
