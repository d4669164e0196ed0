package com.fentatec.used.ui.common.verifyMobile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.decoder.core.text.util.StringDecoder;
import com.fentatec.used.R;

public class BaseVerifyPhoneActivityUnbinder<T extends BaseVerifyPhoneActivity> implements Unbinder {
  protected T target;

  private View codeView;

  private TextWatcher codeWatcher;

  private View phoneView;

  private TextWatcher phoneWatcher;

  private View getCodeView;

  public BaseVerifyPhoneActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.vp_et_code, StringDecoder.decode(""));
    target.mCodeEt = finder.castView(view, R.id.vp_et_code, StringDecoder.decode(""), EditText.class);
    codeView = view;
    codeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.codeTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeWatcher);
    view = finder.findRequiredView(source, R.id.vp_et_phone, StringDecoder.decode(""));
    target.mPhoneEt = finder.castView(view, R.id.vp_et_phone, StringDecoder.decode(""), EditText.class);
    phoneView = view;
    phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.mobileTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    view = finder.findRequiredView(source, R.id.vp_btn_getcode, StringDecoder.decode(""));
    target.mGetCodeBtn = finder.castView(view, R.id.vp_btn_getcode, StringDecoder.decode(""), TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.mCodeEt = null;
    target.mPhoneEt = null;
    target.mGetCodeBtn = null;

    ((TextView) codeView).removeTextChangedListener(codeWatcher);
    codeWatcher = null;
    codeView = null;

    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneView = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;

    this.target = null;
  }
}
