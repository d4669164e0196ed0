package com.fentatec.used.ui.common.verifyMobile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.decoder.core.text.util.StringDecoder;
import com.fentatec.used.R;

public class VerifyMobileActivityUnbinder<T extends VerifyMobileActivity> extends BaseVerifyPhoneActivityUnbinder<T> {
  private View verifyView;

  public VerifyMobileActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mHeadTips = finder.findRequiredViewAsType(source, R.id.tv_head_tips, StringDecoder.decode(""), TextView.class);
    target.mMiddleTips = finder.findRequiredViewAsType(source, R.id.tv_middle_tips, StringDecoder.decode(""), TextView.class);
    view = finder.findRequiredView(source, R.id.vp_btn_verify, StringDecoder.decode(""));
    target.mVerifyBtn = finder.castView(view, R.id.vp_btn_verify, StringDecoder.decode(""), TextView.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mHeadTips = null;
    target.mMiddleTips = null;
    target.mVerifyBtn = null;

    verifyView.setOnClickListener(null);
    verifyView = null;
  }
}
