package com.fentatec.used.ui.shopping.order;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.strings.runtime.codec.decode.StringDecoder;

public class ExpressComUnbinder<T extends ExpressComActivity> implements Unbinder {
  protected T target;

  public ExpressComUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    target.comOut = finder.findRequiredViewAsType(source, R.id.com_out, StringDecoder.decode(""), LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    target.comOut = null;
    this.target = null;
  }
}
