/*
 * Binds MyBillFragment by building a MyBillViewBinder from the fragment, finder and source and
 * returning it as the Unbinder. That object, not this class, does the binding and its release.
 */
package com.fentatec.used.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBillFragment_ViewBinder implements ViewBinder<MyBillFragment> {
  @Override
  public Unbinder bind(Finder finder, MyBillFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, MyBillFragment fragment, Object source) {
    return new MyBillViewBinder<MyBillFragment>(fragment, finder, source);
  }
}
