package com.fentatec.used.ui.shopping.refund;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.stringguard.runtime.codec.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.customEditText.DefaultEditText;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;

public class RejectRefundActivityBinding<T extends RejectRefundActivity> implements Unbinder {
  protected T target;

  public RejectRefundActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.reasonEt = finder.findRequiredViewAsType(source, R.id.reason_et, StringDecoder.decode(""), TextView.class);
    target.reasonContainer = finder.findRequiredViewAsType(source, R.id.reason_layout, StringDecoder.decode(""), LinearLayout.class);
    target.contentEt = finder.findRequiredViewAsType(source, R.id.content_et, StringDecoder.decode(""), DefaultEditText.class);
    target.addView = finder.findRequiredViewAsType(source, R.id.add_view, StringDecoder.decode(""), PublishImgView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.reasonEt = null;
    target.reasonContainer = null;
    target.contentEt = null;
    target.addView = null;

    this.target = null;
  }
}
