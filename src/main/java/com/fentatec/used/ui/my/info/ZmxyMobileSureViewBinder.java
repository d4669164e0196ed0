package com.fentatec.used.ui.my.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;

public class ZmxyMobileSureViewBinder<T extends ZmxyMobileSureFragment> implements Unbinder {
  protected T target;

  private View bottomButton;

  public ZmxyMobileSureViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mobileTv = finder.findRequiredViewAsType(source, R.id.et_1, StringDecoder.decode(""), TextView.class);
    view = finder.findRequiredView(source, R.id.btn_bottom, StringDecoder.decode(""));
    bottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.commit(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.mobileTv = null;

    bottomButton.setOnClickListener(null);
    bottomButton = null;

    this.target = null;
  }
}
