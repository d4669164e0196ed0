package com.fentatec.used.ui.my.trade;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.text.codec.util.StringDecoder;
import com.fentatec.used.R;

public class MyProductPublishedActivityUnbinder<T extends MyProductPublishedActivity> implements Unbinder {
  protected T target;

  private View sellingView;

  private View soldoutView;

  public MyProductPublishedActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.my_product_selling, StringDecoder.decode(""));
    target.myProductSelling = finder.castView(view, R.id.my_product_selling, StringDecoder.decode(""), TextView.class);
    sellingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swithView(v);
      }
    });
    target.dividerBottom1 = finder.findRequiredView(source, R.id.divider_bottom1, StringDecoder.decode(""));
    view = finder.findRequiredView(source, R.id.my_product_soldout, StringDecoder.decode(""));
    target.myProductSoldout = finder.castView(view, R.id.my_product_soldout, StringDecoder.decode(""), TextView.class);
    soldoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swithView(v);
      }
    });
    target.dividerBottom2 = finder.findRequiredView(source, R.id.divider_bottom2, StringDecoder.decode(""));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.myProductSelling = null;
    target.dividerBottom1 = null;
    target.myProductSoldout = null;
    target.dividerBottom2 = null;

    sellingView.setOnClickListener(null);
    sellingView = null;
    soldoutView.setOnClickListener(null);
    soldoutView = null;
  }
}
