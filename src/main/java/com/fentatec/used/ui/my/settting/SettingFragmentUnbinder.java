package com.fentatec.used.ui.my.settting;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.text.codec.core.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.ui.my.BaseSettingFragment_ViewBinder;

public class SettingFragmentUnbinder<T extends SettingFragment> implements Unbinder {
  protected T target;

  private View logoutView;

  public SettingFragmentUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
    this.target = target;

    BaseSettingFragment_ViewBinder.bindResources(target, res, theme);

    target.ll_setting = finder.findRequiredViewAsType(source, R.id.ll_setting, StringDecoder.decode(""), LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_logout, StringDecoder.decode(""));
    target.mLogoutBtn = finder.castView(view, R.id.btn_logout, StringDecoder.decode(""), Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.res_text_list = res.getStringArray(R.array.list_setting);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.ll_setting = null;
    target.mLogoutBtn = null;

    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}
