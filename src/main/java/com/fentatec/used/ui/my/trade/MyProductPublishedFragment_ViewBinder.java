package com.fentatec.used.ui.my.trade;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProductPublishedFragment_ViewBinder implements ViewBinder<MyProductPublishedFragment> {
  @Override
  public Unbinder bind(Finder finder, MyProductPublishedFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MyProductPublishedFragment target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new MyProductPublishedFragmentBinder<>(target, finder, source, res);
  }
}
