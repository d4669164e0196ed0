package com.fentatec.used.ui.my.settting;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;
import com.strings.text.decoder.util.StringDecoder;

public class FBfragmentUnbinder<T extends FBfragment> implements Unbinder {
  protected T target;

  public FBfragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.et = finder.findRequiredViewAsType(source, R.id.et, StringDecoder.decode(""), EditText.class);
    target.imgRv = finder.findRequiredViewAsType(source, R.id.img_rv, StringDecoder.decode(""), PublishImgView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.et = null;
    target.imgRv = null;

    this.target = null;
  }
}
