package com.fentatec.used.support.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.guard.runtime.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.infiniteViewPager.InfiniteViewPager;

public class VpBanner_ViewBinding<T extends VpBanner> implements Unbinder {
  protected T target;

  public VpBanner_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.vp = finder.findRequiredViewAsType(source, R.id.in_vp, StringDecoder.decode(""), InfiniteViewPager.class);
    target.tv_indexs = finder.findRequiredViewAsType(source, R.id.indexs, StringDecoder.decode(""), TextView.class);
    target.ll_bottom_point = finder.findRequiredViewAsType(source, R.id.ll_bottom_point, StringDecoder.decode(""), LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.vp = null;
    target.tv_indexs = null;
    target.ll_bottom_point = null;

    this.target = null;
  }
}
