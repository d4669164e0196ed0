package com.fentatec.used.ui.shopping.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.strings.runtime.codec.decode.StringDecoder;

public class ExpressChoseUnbinder<T extends ExpressChoseActivity> implements Unbinder {
  protected T target;
  private View  scanImgView;
  private View  expressComTvView;

  public ExpressChoseUnbinder(final T target, Finder finder, Object source) {
    this.target = target;
    View  view;
    target.expressNumTv = finder.findRequiredViewAsType(source, R.id.express_num_tv, StringDecoder.decode(""), EditText.class);
    view = finder.findRequiredView(source, R.id.scan_img, StringDecoder.decode(""));
    target.scanImg = finder.castView(view, R.id.scan_img, StringDecoder.decode(""), ImageView.class);
    scanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.express_com_tv, StringDecoder.decode(""));
    target.expressComTv = finder.castView(view, R.id.express_com_tv, StringDecoder.decode(""), TextView.class);
    expressComTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    target.expressNumTv = null;
    target.scanImg = null;
    target.expressComTv = null;

    scanImgView.setOnClickListener(null);
    scanImgView = null;
    expressComTvView.setOnClickListener(null);
    expressComTvView = null;

    this.target = null;
  }
}
