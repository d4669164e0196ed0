package com.fentatec.used.viewholder;

import android.view.View;

final class ProductDetailClickListener implements View.OnClickListener {
  private final ProductDetailViewHolder holder;

  private ProductDetailClickListener(ProductDetailViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(View view) {
    holder.onAvatarClick(view);
  }

  public static View.OnClickListener createFromHolder(ProductDetailViewHolder holder) {
    return new ProductDetailClickListener(holder);
  }
}
