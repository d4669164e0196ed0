package com.fentatec.used.ui.my.info;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;

public class MyNickChangeViewBinder<T extends MyNickChangeFragment> implements Unbinder {
  protected T target;

  private View bottomButton;

  public MyNickChangeViewBinder(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    target.nicknameEt = finder.findRequiredViewAsType(source, R.id.et_1, StringDecoder.decode(""), EditText.class);
    view = finder.findRequiredView(source, R.id.btn_bottom, StringDecoder.decode(""));
    bottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.commit();
      }
    });
    target.filters=res.getStringArray(R.array.nickname_filter);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.nicknameEt = null;

    bottomButton.setOnClickListener(null);
    bottomButton = null;

    this.target = null;
  }
}
