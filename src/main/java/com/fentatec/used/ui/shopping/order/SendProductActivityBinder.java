package com.fentatec.used.ui.shopping.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.text.encoded.strings.decoder.StringDecoder;
import com.fentatec.used.R;

/**
 * Binds the views and click listeners of {@link SendProductActivity}.
 */
public class SendProductActivityBinder<T extends SendProductActivity> implements Unbinder{
  protected T target;

  private View expressView;

  private View faceView;

  public SendProductActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.express_tv, StringDecoder.decode(""));
    target.expressTv = finder.castView(view, R.id.express_tv, StringDecoder.decode(""), TextView.class);
    expressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.face_tv, StringDecoder.decode(""));
    target.faceTv = finder.castView(view, R.id.face_tv, StringDecoder.decode(""), TextView.class);
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }

    target.expressTv = null;
    target.faceTv = null;

    expressView.setOnClickListener(null);
    expressView = null;

    faceView.setOnClickListener(null);
    faceView = null;

    this.target = null;
  }
}
