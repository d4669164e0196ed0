package com.fentatec.used.support.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.guard.runtime.codec.StringDecoder;
import com.fentatec.used.R;

public class VpBanner$BannerAdapter$ViewHolder_ViewBinding<T extends VpBanner.BannerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public VpBanner$BannerAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.image = finder.findRequiredViewAsType(source, R.id.item_image, StringDecoder.decode(""), ImageView.class);
    target.image_out = finder.findRequiredViewAsType(source, R.id.item_image_out, StringDecoder.decode(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.image = null;
    target.image_out = null;

    this.target = null;
  }
}
