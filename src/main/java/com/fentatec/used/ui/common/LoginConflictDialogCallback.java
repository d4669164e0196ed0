package com.fentatec.used.ui.common;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class LoginConflictDialogCallback implements MaterialDialog.SingleButtonCallback {
  private final LoginConflictActivity activity;

  private LoginConflictDialogCallback(LoginConflictActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(LoginConflictActivity activity) {
    return new LoginConflictDialogCallback(activity);
  }

  private static MaterialDialog.SingleButtonCallback wrapActivity(LoginConflictActivity activity) {
    return new LoginConflictDialogCallback(activity);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    activity.onConfirmClicked(dialog, action);
  }
}
