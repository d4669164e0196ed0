package com.fentatec.used.viewholder;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.guard.runtime.text.codec.StringDecoder;
import com.fentatec.used.R;

public class AddressUnbinder<T extends AddressHolder> implements Unbinder {

  protected T target;

  public AddressUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvRepackageName = finder.findRequiredViewAsType(source, R.id.tv_repackage_name, StringDecoder.decode(""), TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, StringDecoder.decode(""), TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, StringDecoder.decode(""), TextView.class);
      target.llAdd = finder.findRequiredViewAsType(source, R.id.ll_add, StringDecoder.decode(""), RelativeLayout.class);
      target.btn_del = finder.findRequiredViewAsType(source, R.id.btn_del, StringDecoder.decode(""), ImageButton.class);
      target.btn_edit = finder.findRequiredViewAsType(source, R.id.btn_edit, StringDecoder.decode(""), ImageButton.class);
      target.cb = finder.findRequiredViewAsType(source, R.id.cb_set_default, StringDecoder.decode(""), CheckBox.class);
      target.viewFirstMargin = finder.findRequiredView(source, R.id.view_first_margin, StringDecoder.decode(""));
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.tvRepackageName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAdd = null;
    target.btn_del = null;
    target.btn_edit = null;
    target.cb = null;
    target.viewFirstMargin = null;

    this.target = null;
  }
}
