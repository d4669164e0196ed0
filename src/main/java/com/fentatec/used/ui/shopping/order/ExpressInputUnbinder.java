package com.fentatec.used.ui.shopping.order;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.strings.runtime.codec.decode.StringDecoder;

public class ExpressInputUnbinder<T extends ExpressInputActivity> implements Unbinder {
  protected T target;

  public ExpressInputUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    target.inputEt = finder.findRequiredViewAsType(source, R.id.input_et, StringDecoder.decode(""), EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    target.inputEt = null;
    this.target = null;
  }
}
