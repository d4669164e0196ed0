package com.fentatec.used.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obfuscation.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.CategorySelectorView;

public class SelectCategoryActivityUnbinder<T extends SelectCategoryActivity> implements Unbinder {
  protected T target;

  public SelectCategoryActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mSelectorView = finder.findRequiredViewAsType(source, R.id.select_category, StringDecoder.decode(""), CategorySelectorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    target.mSelectorView = null;
    
    
    this.target = null;
  }
}
