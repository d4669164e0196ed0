package com.fentatec.used.ui.my.settting;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.strings.text.decoder.util.StringDecoder;

public class BaseAboutFragmentUnbinder<T extends BaseAboutFragment> implements Unbinder {
  protected T target;

  public BaseAboutFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.myEditInfoLl = finder.findRequiredViewAsType(source, R.id.my_edit_info_ll, StringDecoder.decode(""), LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.myEditInfoLl = null;

    this.target = null;
  }
}
