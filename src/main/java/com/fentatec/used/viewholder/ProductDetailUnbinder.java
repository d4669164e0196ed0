package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.guard.runtime.text.codec.StringDecoder;
import com.fentatec.used.R;

public class ProductDetailUnbinder<T extends ProductDetailViewHolder> implements Unbinder {

  protected T target;

  public ProductDetailUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.msgAvarImg = finder.findRequiredViewAsType(source, R.id.msg_avar_img, StringDecoder.decode(""), ImageView.class);
      target.msgNameTv = finder.findRequiredViewAsType(source, R.id.msg_name_tv, StringDecoder.decode(""), TextView.class);
      target.msgTimeTv = finder.findRequiredViewAsType(source, R.id.msg_time_tv, StringDecoder.decode(""), TextView.class);
      target.msgContentTv = finder.findRequiredViewAsType(source, R.id.msg_content_tv, StringDecoder.decode(""), TextView.class);
      target.divider = finder.findRequiredView(source, R.id.divider, StringDecoder.decode(""));
      target.msgTitleTv = finder.findRequiredViewAsType(source, R.id.msg_title_tv, StringDecoder.decode(""), TextView.class);
      target.titledivider = finder.findRequiredView(source, R.id.title_divider, StringDecoder.decode(""));
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.msgAvarImg = null;
    target.msgNameTv = null;
    target.msgTimeTv = null;
    target.msgContentTv = null;
    target.divider = null;
    target.msgTitleTv = null;
    target.titledivider = null;

    this.target = null;
  }
}
