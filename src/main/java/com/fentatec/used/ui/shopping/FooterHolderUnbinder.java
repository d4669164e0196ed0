package com.fentatec.used.ui.shopping;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;

public class FooterHolderUnbinder<T extends CategoryIndexFragment.FooterHolder> implements Unbinder {
  protected T target;

  public FooterHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.btnLoadMore = finder.findRequiredViewAsType(source, R.id.btn_load_more, com.text.codec.runtime.util.StringDecoder.decode(""), TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(com.text.codec.runtime.util.StringDecoder.decode(""));

    target.btnLoadMore = null;

    this.target = null;
  }
}
