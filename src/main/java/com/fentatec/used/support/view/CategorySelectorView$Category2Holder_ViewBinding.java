package com.fentatec.used.support.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.codec.util.text.StringDecoder;
import com.fentatec.used.R;

public class CategorySelectorView$Category2Holder_ViewBinding<T extends CategorySelectorView.Category2Holder> implements Unbinder {
  protected T target;

  public CategorySelectorView$Category2Holder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTextView = finder.findRequiredViewAsType(source, R.id.text, StringDecoder.decode(""), TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mTextView = null;
  }
}
