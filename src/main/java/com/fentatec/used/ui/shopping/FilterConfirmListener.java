package com.fentatec.used.ui.shopping;

import com.fentatec.used.support.view.SearchFilterView;

final class FilterConfirmListener implements SearchFilterView.OnFilterConfirmListener {
  private final CategoryFragment fragment;

  private FilterConfirmListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCofirm(SearchFilterView.FilterData filterData) {
    fragment.onFilterConfirmed(filterData);
  }

  public static SearchFilterView.OnFilterConfirmListener create(CategoryFragment fragment) {
    return new FilterConfirmListener(fragment);
  }
}
