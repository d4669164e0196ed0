package com.fentatec.used.ui.my.settting;

import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.fentatec.used.ui.my.BaseSettingFragment_ViewBinder;
import com.strings.text.decoder.util.StringDecoder;

public class AboutUsFragmentUnbinder<T extends AboutUsFragment> implements Unbinder {
  protected T target;

  public AboutUsFragmentUnbinder(T target, Finder finder, Object source, Resources res,
      Resources.Theme theme) {
    this.target = target;

    BaseSettingFragment_ViewBinder.bindResources(target, res, theme);
    target.llAboutUs = finder.findRequiredViewAsType(source, R.id.ll_about_us, StringDecoder.decode(""), LinearLayout.class);
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, StringDecoder.decode(""), TextView.class);
    target.str_about_us = res.getStringArray(R.array.list_about_us);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.llAboutUs = null;
    target.tv_version = null;

    this.target = null;
  }
}
