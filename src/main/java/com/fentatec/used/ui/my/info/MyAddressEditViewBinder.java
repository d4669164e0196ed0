package com.fentatec.used.ui.my.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;

public class MyAddressEditViewBinder<T extends MyAddressEditFragment> implements Unbinder {
  protected T target;

  private View selectAreaView;

  public MyAddressEditViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etAddAddressName = finder.findRequiredViewAsType(source, R.id.et_add_address_name, StringDecoder.decode(""), EditText.class);
    target.etAddAddressPhone = finder.findRequiredViewAsType(source, R.id.et_add_address_phone, StringDecoder.decode(""), EditText.class);
    target.etAddAddressPostCode = finder.findRequiredViewAsType(source, R.id.et_add_address_post_code, StringDecoder.decode(""), EditText.class);
    target.etAddAddressDetail = finder.findRequiredViewAsType(source, R.id.et_add_address_detail, StringDecoder.decode(""), EditText.class);
    target.tv_selected_area = finder.findRequiredViewAsType(source, R.id.tv_selected_area, StringDecoder.decode(""), TextView.class);
    target.tv_tip = finder.findRequiredViewAsType(source, R.id.tip, StringDecoder.decode(""), TextView.class);

    view = finder.findRequiredView(source, R.id.ll_select_area, StringDecoder.decode(""));
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.toSelectCity();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.etAddAddressName = null;
    target.etAddAddressPhone = null;
    target.etAddAddressPostCode = null;
    target.etAddAddressDetail = null;
    target.tv_selected_area = null;
    target.tv_tip=null;

    selectAreaView.setOnClickListener(null);
    selectAreaView = null;

    this.target = null;
  }
}
