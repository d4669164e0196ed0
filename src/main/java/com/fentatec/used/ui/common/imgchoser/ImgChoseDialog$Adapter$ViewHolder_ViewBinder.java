package com.fentatec.used.ui.common.imgchoser;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImgChoseDialog$Adapter$ViewHolder_ViewBinder implements ViewBinder<ImgChoseDialog.Adapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ImgChoseDialog.Adapter.ViewHolder target, Object source) {
    return new ViewHolderUnbinder<>(target, finder, source);
  }
}
