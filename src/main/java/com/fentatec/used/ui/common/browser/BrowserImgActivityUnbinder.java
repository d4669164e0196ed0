package com.fentatec.used.ui.common.browser;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.protect.strings.runtime.codec.StringDecoder;
import com.fentatec.used.R;

public class BrowserImgActivityUnbinder<T extends BrowserImgActivity> implements Unbinder {
  protected T activity;

  private View bottomActionView;

  private View backIconView;

  private View topActionView;

  public BrowserImgActivityUnbinder(final T activity, Finder finder, Object source) {
    this.activity = activity;

    View view;
    activity.mViewPager = finder.findRequiredViewAsType(source, R.id.common_vp, StringDecoder.decode(""), ViewPager.class);
    activity.tv_position = finder.findRequiredViewAsType(source, R.id.tv_browser_postion, StringDecoder.decode(""), TextView.class);
    activity.tv_total = finder.findRequiredViewAsType(source, R.id.tv_browser_total, StringDecoder.decode(""), TextView.class);
    activity.animImg = finder.findRequiredViewAsType(source, R.id.anim_img, StringDecoder.decode(""), ImageView.class);
    activity.gb = finder.findRequiredViewAsType(source, R.id.bg, StringDecoder.decode(""), RelativeLayout.class);
    activity.imgOut = finder.findRequiredViewAsType(source, R.id.img_out, StringDecoder.decode(""), RelativeLayout.class);
    activity.mBottomContainer = finder.findRequiredViewAsType(source, R.id.rl_bottom, StringDecoder.decode(""), RelativeLayout.class);
    activity.mSelectedNumTv = finder.findRequiredViewAsType(source, R.id.tv_selected_num, StringDecoder.decode(""), TextView.class);
    view = finder.findRequiredView(source, R.id.btn_bottom_action, StringDecoder.decode(""));
    activity.mBottomBtn = finder.castView(view, R.id.btn_bottom_action, StringDecoder.decode(""), TextView.class);
    bottomActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.bottomClick();
      }
    });
    activity.mTitleContainer = finder.findRequiredViewAsType(source, R.id.rl_title, StringDecoder.decode(""), RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, StringDecoder.decode(""));
    activity.mBackIv = finder.castView(view, R.id.iv_back, StringDecoder.decode(""), ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_action, StringDecoder.decode(""));
    activity.mTopActionIv = finder.castView(view, R.id.iv_action, StringDecoder.decode(""), ImageView.class);
    topActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.topRightClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.activity;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    target.mViewPager = null;
    target.tv_position = null;
    target.tv_total = null;
    target.animImg = null;
    target.gb = null;
    target.imgOut = null;
    target.mBottomContainer = null;
    target.mSelectedNumTv = null;
    target.mBottomBtn = null;
    target.mTitleContainer = null;
    target.mBackIv = null;
    target.mTopActionIv = null;

    bottomActionView.setOnClickListener(null);
    bottomActionView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    topActionView.setOnClickListener(null);
    topActionView = null;

    this.activity = null;
  }
}
