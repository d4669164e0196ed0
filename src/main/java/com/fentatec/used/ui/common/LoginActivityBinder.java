package com.fentatec.used.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obfuscation.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.ui.common.verifyMobile.BaseVerifyPhoneActivityUnbinder;

public class LoginActivityBinder<T extends LoginActivity> extends BaseVerifyPhoneActivityUnbinder<T> {
  private View loginPhoneView;

  private View loginWxView;

  public LoginActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.login_phone, StringDecoder.decode(""));
    target.mLoginBtn = finder.castView(view, R.id.login_phone, StringDecoder.decode(""), TextView.class);
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByMobile();
      }
    });
    
    view = finder.findRequiredView(source, R.id.login_wx, StringDecoder.decode(""));
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authorizeByWeixin();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mLoginBtn = null;
    
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
  }
}
