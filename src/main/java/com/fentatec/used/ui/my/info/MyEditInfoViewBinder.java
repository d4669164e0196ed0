package com.fentatec.used.ui.my.info;

import android.content.res.Resources;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.ui.my.BaseSettingFragment_ViewBinder;

public class MyEditInfoViewBinder<T extends MyEditInfoFragment> implements Unbinder {
  protected T target;

  public MyEditInfoViewBinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
    this.target = target;

    BaseSettingFragment_ViewBinder.bindResources(target, res, theme);
    target.myEditInfoLl = finder.findRequiredViewAsType(source, R.id.my_edit_info_ll, StringDecoder.decode(""), LinearLayout.class);
    target.str_arr_sex=res.getStringArray(R.array.list_sex);
    target.str_arr_img=res.getStringArray(R.array.list_upload_img);
    target.res_my_info=res.getStringArray(R.array.list_my_info);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.myEditInfoLl = null;

    this.target = null;
  }
}
