/*
 * Entry point the binding library calls for MyEditInfoFragment. It reads the Resources and theme
 * from the source's context, passes them to MyEditInfoViewBinder and returns that binder as the
 * Unbinder.
 */
package com.fentatec.used.ui.my.info;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyEditInfoFragment_ViewBinder implements ViewBinder<MyEditInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, MyEditInfoFragment target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new MyEditInfoViewBinder<>(target, finder, source, res, context.getTheme());
  }
}
