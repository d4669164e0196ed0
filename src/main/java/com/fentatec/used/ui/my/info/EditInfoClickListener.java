package com.fentatec.used.ui.my.info;

import android.view.View;

final class EditInfoClickListener implements View.OnClickListener {
  private final MyEditInfoFragment target;

  private EditInfoClickListener(MyEditInfoFragment target) {
    this.target = target;
  }

  public static View.OnClickListener create(MyEditInfoFragment target) {
    return new EditInfoClickListener(target);
  }

  private static View.OnClickListener newInstance(MyEditInfoFragment target) {
    return new EditInfoClickListener(target);
  }

  @Override public void onClick(View v) {
    target.showAvatar(v);
  }
}
