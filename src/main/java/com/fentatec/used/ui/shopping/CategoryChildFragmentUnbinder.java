package com.fentatec.used.ui.shopping;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;

public class CategoryChildFragmentUnbinder<T extends CategoryChildFragment> implements Unbinder {
  protected T target;

  public CategoryChildFragmentUnbinder(T target, Finder finder, Object source, Resources res) {
    this.target = target;

    target.commonRv = finder.findRequiredViewAsType(source, R.id.common_rv, com.text.codec.runtime.util.StringDecoder.decode(""), UltimateRecyclerView.class);
    target.divider_size = res.getDimensionPixelSize(R.dimen.divider_size);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(com.text.codec.runtime.util.StringDecoder.decode(""));

    target.commonRv = null;

    this.target = null;
  }
}
