package com.fentatec.used.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.codec.text.strings.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.NoScrollViewPager;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_fragment, StringDecoder.decode(""), NoScrollViewPager.class);
    target.mPublishTv = finder.findRequiredViewAsType(source, R.id.tv_publish, StringDecoder.decode(""), TextView.class);
    target.mHomeTv = finder.findRequiredViewAsType(source, R.id.tv_home, StringDecoder.decode(""), TextView.class);
    target.mClassifyTv = finder.findRequiredViewAsType(source, R.id.tv_classify, StringDecoder.decode(""), TextView.class);
    target.mMessageTv = finder.findRequiredViewAsType(source, R.id.tv_message, StringDecoder.decode(""), TextView.class);
    target.mMyTv = finder.findRequiredViewAsType(source, R.id.tv_my, StringDecoder.decode(""), TextView.class);
    target.mMessageLayout = finder.findRequiredViewAsType(source, R.id.layout_message, StringDecoder.decode(""), RelativeLayout.class);
    target.mMessagePoint = finder.findRequiredView(source, R.id.message_point, StringDecoder.decode(""));
    target.mStatuBarBg = finder.findRequiredView(source, R.id.status_bar_bg, StringDecoder.decode(""));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.mViewPager = null;
    target.mPublishTv = null;
    target.mHomeTv = null;
    target.mClassifyTv = null;
    target.mMessageTv = null;
    target.mMyTv = null;
    target.mMessageLayout = null;
    target.mMessagePoint = null;
    target.mStatuBarBg = null;

    this.target = null;
  }
}
