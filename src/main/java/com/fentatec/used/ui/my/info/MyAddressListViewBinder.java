package com.fentatec.used.ui.my.info;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseRvFragmentUnbinder;

public class MyAddressListViewBinder<T extends MyAddressListFragment> extends BaseRvFragmentUnbinder<T> {
  private View addAddressButton;
  public MyAddressListViewBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    target.ll=finder.findRequiredViewAsType(source, R.id.ll_, StringDecoder.decode(""), RelativeLayout.class);

    addAddressButton = finder.findRequiredView(source, R.id.my_address_add_btn, StringDecoder.decode(""));
    addAddressButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.addAddress();
      }
    });
  }

  @Override
  public void unbind() {
      MyAddressListFragment target = (MyAddressListFragment)this.target;
      super.unbind();

      target.ll=null;

    addAddressButton.setOnClickListener(null);
    addAddressButton = null;
  }
}
