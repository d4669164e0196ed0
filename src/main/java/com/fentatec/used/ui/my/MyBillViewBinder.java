package com.fentatec.used.ui.my;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.stringguard.core.runtime.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseRvFragmentUnbinder;

public class MyBillViewBinder<T extends com.fentatec.used.ui.my.MyBillFragment> extends BaseRvFragmentUnbinder<T> {
  public MyBillViewBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.myBillProfitTv = finder.findRequiredViewAsType(source, R.id.my_bill_profit_tv, StringDecoder.decode(""), TextView.class);
    target.myBillSpendTv = finder.findRequiredViewAsType(source, R.id.my_bill_spend_tv, StringDecoder.decode(""), TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.myBillProfitTv = null;
    target.myBillSpendTv = null;
  }
}
