package com.fentatec.used.ui.my.trade;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTradeFragment_ViewBinder implements ViewBinder<MyTradeFragment> {
  @Override
  public Unbinder bind(Finder finder, MyTradeFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MyTradeFragment target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new MyTradeFragmentBinder<>(target, finder, source, res);
  }
}
