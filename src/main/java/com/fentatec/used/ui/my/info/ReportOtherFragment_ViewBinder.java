/*
 * ButterKnife entry point for ReportOtherFragment; Resources are passed to ReportOtherViewBinder
 * because the fragment binds a string array alongside its views.
 */
package com.fentatec.used.ui.my.info;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportOtherFragment_ViewBinder implements ViewBinder<ReportOtherFragment> {
  @Override
  public Unbinder bind(Finder finder, ReportOtherFragment target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new ReportOtherViewBinder<>(target, finder, source, res);
  }
}
