/*
 * Entry point the binding library calls for MyMobileChangeFragment. It takes Resources from the
 * source's context, passes them to MyMobileChangeViewBinder and returns that binder for later
 * unbinding.
 */
package com.fentatec.used.ui.my.info;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMobileChangeFragment_ViewBinder implements ViewBinder<MyMobileChangeFragment> {
  @Override
  public Unbinder bind(Finder finder, MyMobileChangeFragment target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new MyMobileChangeViewBinder<>(target, finder, source, res);
  }
}
