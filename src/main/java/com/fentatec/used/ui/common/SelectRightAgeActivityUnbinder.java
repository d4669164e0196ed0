package com.fentatec.used.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obfuscation.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;

public class SelectRightAgeActivityUnbinder<T extends SelectRightAgeActivity> implements Unbinder {
  protected T target;

  private View okButtonView;

  public SelectRightAgeActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.common_rv, StringDecoder.decode(""), RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ok, StringDecoder.decode(""));
    target.mOkBtn = finder.castView(view, R.id.ok, StringDecoder.decode(""), Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    target.mRecyclerView = null;
    target.mOkBtn = null;
    
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    
    this.target = null;
  }
}
