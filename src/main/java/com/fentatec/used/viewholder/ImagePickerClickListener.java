package com.fentatec.used.viewholder;

import android.view.View;

final class ImagePickerClickListener implements View.OnClickListener {
  private final ImagePickerHolder holder;

  private ImagePickerClickListener(ImagePickerHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(View view) {
    holder.onDeleteClicked(view);
  }

  public static View.OnClickListener createFromHolder(ImagePickerHolder holder) {
    return new ImagePickerClickListener(holder);
  }
}
