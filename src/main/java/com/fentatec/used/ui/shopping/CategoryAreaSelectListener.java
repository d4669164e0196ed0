package com.fentatec.used.ui.shopping;

import com.fentatec.used.support.view.AreaSelectorView;

final class CategoryAreaSelectListener implements AreaSelectorView.OnAreaSelectedListener {
  private final CategoryFragment fragment;

  private CategoryAreaSelectListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSelected(AreaSelectorView.SelectArea selectArea) {
    fragment.onAreaSelected(selectArea);
  }

  public static AreaSelectorView.OnAreaSelectedListener create(CategoryFragment fragment) {
    return new CategoryAreaSelectListener(fragment);
  }
}
