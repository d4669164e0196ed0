package com.fentatec.used.ui.shopping.judge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.secure.text.codec.runtime.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.customEditText.DefaultEditText;

public class JudgeActivityUnbinder<T extends JudgeActivity> implements Unbinder {
  protected T target;

  private View satisfatyOutView;

  private View unsatisfatyOutView;

  private View submitButton;

  public JudgeActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.satisfatyImg = finder.findRequiredViewAsType(source, R.id.satisfaty_img, StringDecoder.decode(""), ImageView.class);
    view = finder.findRequiredView(source, R.id.satisfaty_out, StringDecoder.decode(""));
    target.satisfatyOut = finder.castView(view, R.id.satisfaty_out, StringDecoder.decode(""), RelativeLayout.class);
    satisfatyOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.unsatisfatyImg = finder.findRequiredViewAsType(source, R.id.unsatisfaty_img, StringDecoder.decode(""), ImageView.class);
    view = finder.findRequiredView(source, R.id.unsatisfaty_out, StringDecoder.decode(""));
    target.unsatisfatyOut = finder.castView(view, R.id.unsatisfaty_out, StringDecoder.decode(""), RelativeLayout.class);
    unsatisfatyOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentEt = finder.findRequiredViewAsType(source, R.id.content_et, StringDecoder.decode(""), DefaultEditText.class);
    target.tipTv = finder.findRequiredViewAsType(source, R.id.tip, StringDecoder.decode(""), TextView.class);
    view = finder.findRequiredView(source, R.id.btn_submit, StringDecoder.decode(""));
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.satisfatyImg = null;
    target.satisfatyOut = null;
    target.unsatisfatyImg = null;
    target.unsatisfatyOut = null;
    target.contentEt = null;
    target.tipTv = null;

    satisfatyOutView.setOnClickListener(null);
    satisfatyOutView = null;
    unsatisfatyOutView.setOnClickListener(null);
    unsatisfatyOutView = null;
    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
