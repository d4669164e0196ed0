package com.fentatec.used.ui.shopping.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;
import com.strings.runtime.codec.decode.StringDecoder;

public class ExpressDetailUnbinder<T extends ExpressDetailActivity> implements Unbinder {
  protected T target;

  public ExpressDetailUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.common_rv, StringDecoder.decode(""), UltimateRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    target.recyclerView = null;
    this.target = null;
  }
}
