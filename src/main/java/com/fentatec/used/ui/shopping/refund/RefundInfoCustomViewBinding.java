package com.fentatec.used.ui.shopping.refund;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.stringguard.runtime.codec.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.customRecycleView.RefundImgDisplayView;

public class RefundInfoCustomViewBinding<T extends RefundInfoActivity.CumstomView> implements Unbinder {
  protected T target;

  public RefundInfoCustomViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.applyRefundTip = finder.findRequiredViewAsType(source, R.id.apply_refund_tip, StringDecoder.decode(""), TextView.class);
    target.applyRefundTimeTv = finder.findRequiredViewAsType(source, R.id.apply_refund_time_tv, StringDecoder.decode(""), TextView.class);
    target.applyPriceTv = finder.findRequiredViewAsType(source, R.id.apply_price_tv, StringDecoder.decode(""), TextView.class);
    target.applyReceiverTip = finder.findRequiredViewAsType(source, R.id.apply_receiver_tip, StringDecoder.decode(""), TextView.class);
    target.applyReceiverTv = finder.findRequiredViewAsType(source, R.id.apply_receiver_tv, StringDecoder.decode(""), TextView.class);
    target.applyReasonTv = finder.findRequiredViewAsType(source, R.id.apply_reason_tv, StringDecoder.decode(""), TextView.class);
    target.applyExplainTv = finder.findRequiredViewAsType(source, R.id.apply_explain_tv, StringDecoder.decode(""), TextView.class);
    target.applyRefundOut = finder.findRequiredViewAsType(source, R.id.apply_refund_out, StringDecoder.decode(""), RelativeLayout.class);
    target.out = finder.findRequiredViewAsType(source, R.id.out, StringDecoder.decode(""), LinearLayout.class);
    target.remianingTimeTv = finder.findRequiredViewAsType(source, R.id.remianing_time_tv, StringDecoder.decode(""), TextView.class);
    target.platformContentTv = finder.findRequiredViewAsType(source, R.id.platform_content_tv, StringDecoder.decode(""), TextView.class);
    target.platformWarnOut = finder.findRequiredViewAsType(source, R.id.platform_warn_out, StringDecoder.decode(""), RelativeLayout.class);
    target.imgDisplayView = finder.findRequiredViewAsType(source, R.id.refund_imgs, StringDecoder.decode(""), RefundImgDisplayView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.applyRefundTip = null;
    target.applyRefundTimeTv = null;
    target.applyPriceTv = null;
    target.applyReceiverTip = null;
    target.applyReceiverTv = null;
    target.applyReasonTv = null;
    target.applyExplainTv = null;
    target.applyRefundOut = null;
    target.out = null;
    target.remianingTimeTv = null;
    target.platformContentTv = null;
    target.platformWarnOut = null;
    target.imgDisplayView = null;

    this.target = null;
  }
}
