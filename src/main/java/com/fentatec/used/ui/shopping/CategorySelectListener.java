package com.fentatec.used.ui.shopping;

import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.support.view.CategorySelectorView;

final class CategorySelectListener implements CategorySelectorView.onCategorySelectedListener {
  private final CategoryFragment fragment;

  private CategorySelectListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSelected(Category category) {
    fragment.onCategorySelected(category);
  }

  public static CategorySelectorView.onCategorySelectedListener create(CategoryFragment fragment) {
    return new CategorySelectListener(fragment);
  }
}
