package com.fentatec.used.support.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.codec.util.text.StringDecoder;
import com.fentatec.used.R;

public class CategorySelectorView$Category2GridHolder_ViewBinding<T extends CategorySelectorView.Category2GridHolder> implements Unbinder {
  protected T target;

  public CategorySelectorView$Category2GridHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, StringDecoder.decode(""), TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.img, StringDecoder.decode(""), ImageView.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, StringDecoder.decode(""), LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.name = null;
    target.img = null;
    target.llItem = null;
  }
}
