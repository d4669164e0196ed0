package com.fentatec.used.ui.my.settting;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.strings.text.decoder.util.StringDecoder;

public class AboutViewUnbinder<T extends AboutView> implements Unbinder {
  protected T target;

  public AboutViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.aboutPayTv = finder.findRequiredViewAsType(source, R.id.about_pay_tv, StringDecoder.decode(""), TextView.class);
    target.aboutPayIv = finder.findRequiredViewAsType(source, R.id.about_pay_iv, StringDecoder.decode(""), ImageView.class);
    target.parent = finder.findRequiredView(source, R.id.ll_parent, StringDecoder.decode(""));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.aboutPayTv = null;
    target.aboutPayIv = null;
    target.parent = null;

    this.target = null;
  }
}
