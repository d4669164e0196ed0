package com.fentatec.used.ui.my.trade;

import android.content.res.Resources;

import butterknife.internal.Finder;

import com.app.text.codec.util.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseRvFragmentUnbinder;

public class MyTradeFragmentBinder<T extends MyTradeFragment> extends BaseRvFragmentUnbinder<T> {
  public MyTradeFragmentBinder(final T target, Finder finder, Object source, Resources res) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.common_rv, StringDecoder.decode(""), UltimateRecyclerView.class);
    target.res_seller_cancel = res.getStringArray(R.array.dialog_seller_order_cancel);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
  }
}
