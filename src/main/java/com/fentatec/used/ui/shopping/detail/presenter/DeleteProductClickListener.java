/*
 * Wraps a ShopDetailPresenter as a click listener whose onClick forwards the clicked view to the
 * presenter's deleteProduct, serving as the delete-confirmation button action.
 */
package com.fentatec.used.ui.shopping.detail.presenter;

import android.view.View;

final class DeleteProductClickListener implements View.OnClickListener {

  private final ShopDetailPresenter presenter;

  private DeleteProductClickListener(ShopDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static View.OnClickListener create(ShopDetailPresenter presenter) {
    return new DeleteProductClickListener(presenter);
  }

  @Override public void onClick(View view) {
    presenter.deleteProduct(view);
  }
}
