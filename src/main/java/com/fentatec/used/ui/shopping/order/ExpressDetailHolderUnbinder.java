package com.fentatec.used.ui.shopping.order;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.strings.runtime.codec.decode.StringDecoder;

public class ExpressDetailHolderUnbinder<T extends ExpressDetailActivity.detailAdapter.holder> implements Unbinder {
  protected T target;

  public ExpressDetailHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    target.topDivider = finder.findRequiredView(source, R.id.top_divider, StringDecoder.decode(""));
    target.pointImg = finder.findRequiredViewAsType(source, R.id.point_img, StringDecoder.decode(""), ImageView.class);
    target.bottomDivider = finder.findRequiredView(source, R.id.bottom_divider, StringDecoder.decode(""));
    target.stateTv = finder.findRequiredViewAsType(source, R.id.state_tv, StringDecoder.decode(""), TextView.class);
    target.timeTv = finder.findRequiredViewAsType(source, R.id.time_tv, StringDecoder.decode(""), TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    target.topDivider = null;
    target.pointImg = null;
    target.bottomDivider = null;
    target.stateTv = null;
    target.timeTv = null;

    this.target = null;
  }
}
