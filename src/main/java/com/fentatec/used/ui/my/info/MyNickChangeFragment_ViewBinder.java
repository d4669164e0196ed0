/*
 * ButterKnife entry point for MyNickChangeFragment; it hands the source's Resources to
 * MyNickChangeViewBinder because the fragment binds a string array, not only views.
 */
package com.fentatec.used.ui.my.info;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyNickChangeFragment_ViewBinder implements ViewBinder<MyNickChangeFragment> {
  @Override
  public Unbinder bind(Finder finder, MyNickChangeFragment target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new MyNickChangeViewBinder<>(target, finder, source, res);
  }
}
