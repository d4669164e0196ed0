package com.fentatec.used.ui.common.imgchoser;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.app.strings.codec.runtime.StringDecoder;
import com.fentatec.used.R;

public class ImgChoseActivity_ViewBinding<T extends ImgChoseActivity> implements Unbinder {
  protected T target;

  public ImgChoseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv = finder.findRequiredViewAsType(source, R.id.rv, StringDecoder.decode(""), RecyclerView.class);
    target.ok = finder.findRequiredViewAsType(source, R.id.ok, StringDecoder.decode(""), TextView.class);
    target.num = finder.findRequiredViewAsType(source, R.id.num, StringDecoder.decode(""), TextView.class);
    target.tag = finder.findRequiredViewAsType(source, R.id.tag, StringDecoder.decode(""), TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    target.rv = null;
    target.ok = null;
    target.num = null;
    target.tag = null;

    this.target = null;
  }
}
