package com.fentatec.used.ui.shopping;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportProductActivity_ViewBinder implements ViewBinder<ReportProductActivity> {
  @Override
  public Unbinder bind(Finder finder, ReportProductActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, ReportProductActivity target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new ReportProductBinder<>(target, finder, source, res);
  }
}
