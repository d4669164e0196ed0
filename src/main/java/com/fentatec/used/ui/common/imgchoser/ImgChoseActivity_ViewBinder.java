/*
 * Entry point the binding library calls for ImgChoseActivity. It hands the work to
 * ImgChoseActivity_ViewBinding and returns it for later unbinding.
 */
package com.fentatec.used.ui.common.imgchoser;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImgChoseActivity_ViewBinder implements ViewBinder<ImgChoseActivity> {
  @Override
  public Unbinder bind(Finder finder, ImgChoseActivity target, Object source) {
    return new ImgChoseActivity_ViewBinding<>(target, finder, source);
  }
}
