package com.fentatec.used.ui.my.info;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;

public class MyMobileChangeViewBinder<T extends MyMobileChangeFragment> implements Unbinder {
  protected T target;

  private View sendCapView;

  private View bottomButton;

  public MyMobileChangeViewBinder(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    target.mobileEt = finder.findRequiredViewAsType(source, R.id.et_1, StringDecoder.decode(""), EditText.class);
    target.captchaEt = finder.findRequiredViewAsType(source, R.id.et_2, StringDecoder.decode(""), EditText.class);
    view = finder.findRequiredView(source, R.id.send_cap, StringDecoder.decode(""));
    target.btn_send_cap = finder.castView(view, R.id.send_cap, StringDecoder.decode(""), TextView.class);
    sendCapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.send_cap();
      }
    });

    view = finder.findRequiredView(source, R.id.btn_bottom, StringDecoder.decode(""));
    bottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.commit();
      }
    });
    target.str_send_cap = res.getString(R.string.btn_send_cap);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.mobileEt = null;
    target.captchaEt = null;
    target.btn_send_cap = null;

    sendCapView.setOnClickListener(null);
    sendCapView = null;
    bottomButton.setOnClickListener(null);
    bottomButton = null;

    this.target = null;
  }
}
