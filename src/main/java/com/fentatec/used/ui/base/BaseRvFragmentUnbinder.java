package com.fentatec.used.ui.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.obfuscator.strings.runtime.codec.DecryptStringKt;
import com.fentatec.used.R;

public class BaseRvFragmentUnbinder<T extends BaseRvFragment> implements Unbinder {
  protected T target;

  public BaseRvFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.common_rv, DecryptStringKt.decrypt(""), UltimateRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(DecryptStringKt.decrypt(""));

    target.recyclerView = null;

    this.target = null;
  }
}
