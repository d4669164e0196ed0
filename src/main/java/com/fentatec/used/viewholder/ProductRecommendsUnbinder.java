package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.guard.runtime.text.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.MoreViewPager;

public class ProductRecommendsUnbinder<T extends ProductRecommendsHolder> implements Unbinder {

  protected T target;

  public ProductRecommendsUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mMoreVp = finder.findOptionalViewAsType(source, R.id.more_viewpager, StringDecoder.decode(""), MoreViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.mMoreVp = null;

    this.target = null;
  }
}
