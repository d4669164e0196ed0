package com.fentatec.used.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obfuscation.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.Tags.CategoryTagsView;

public class TestCategoryTagsViewFragmentUnbinder<T extends TestCategoryTagsViewFragment> implements Unbinder {
  protected T target;

  public TestCategoryTagsViewFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.categoryTagsView = finder.findRequiredViewAsType(source, R.id.tags, StringDecoder.decode(""), CategoryTagsView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    target.categoryTagsView = null;
    
    
    this.target = null;
  }
}
