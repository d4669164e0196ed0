package com.fentatec.used.ui.my.trade;

import android.content.res.Resources;

import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseRvFragmentUnbinder;

public class MyProductPublishedFragmentBinder<T extends MyProductPublishedFragment> extends BaseRvFragmentUnbinder<T> {
  public MyProductPublishedFragmentBinder(final T target, Finder finder, Object source, Resources res) {
    super(target, finder, source);

    target.res_dialog = res.getStringArray(R.array.dialog_my_product_more);
    target.res_dialog2 = res.getStringArray(R.array.dialog_my_product_more_no_selling);
  }
}
