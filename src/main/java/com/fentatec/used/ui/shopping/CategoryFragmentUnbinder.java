package com.fentatec.used.ui.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseRvFragmentUnbinder;

public class CategoryFragmentUnbinder<T extends CategoryFragment> extends BaseRvFragmentUnbinder<T> {
  private View tabAreaView;
  private View tabCategoryView;
  private View tabOrderView;
  private View tabFilterView;
  private View backView;
  private View searchView;

  public CategoryFragmentUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.category_tab_area, com.text.codec.runtime.util.StringDecoder.decode(""));
    target.mTabArea = finder.castView(view, R.id.category_tab_area, com.text.codec.runtime.util.StringDecoder.decode(""), FrameLayout.class);
    tabAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
    view = finder.findRequiredView(source, R.id.category_tab_category, com.text.codec.runtime.util.StringDecoder.decode(""));
    target.mTabCategory = finder.castView(view, R.id.category_tab_category, com.text.codec.runtime.util.StringDecoder.decode(""), FrameLayout.class);
    tabCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClassify();
      }
    });
    target.mTabAreaText = finder.findRequiredViewAsType(source, R.id.category_text_area, com.text.codec.runtime.util.StringDecoder.decode(""), TextView.class);
    target.mTabCategoryText = finder.findRequiredViewAsType(source, R.id.category_text_category, com.text.codec.runtime.util.StringDecoder.decode(""), TextView.class);
    view = finder.findRequiredView(source, R.id.category_tab_order, com.text.codec.runtime.util.StringDecoder.decode(""));
    target.mTabOrder = finder.castView(view, R.id.category_tab_order, com.text.codec.runtime.util.StringDecoder.decode(""), TextView.class);
    tabOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderByOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.category_tab_filter, com.text.codec.runtime.util.StringDecoder.decode(""));
    target.mTabFilter = finder.castView(view, R.id.category_tab_filter, com.text.codec.runtime.util.StringDecoder.decode(""), TextView.class);
    tabFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderByFilter();
      }
    });
    target.mSelectorContainer = finder.findRequiredViewAsType(source, R.id.layout_selector, com.text.codec.runtime.util.StringDecoder.decode(""), FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, com.text.codec.runtime.util.StringDecoder.decode(""));
    target.mBackIv = finder.castView(view, R.id.iv_back, com.text.codec.runtime.util.StringDecoder.decode(""), ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search, com.text.codec.runtime.util.StringDecoder.decode(""));
    target.mSearchLayout = finder.castView(view, R.id.layout_search, com.text.codec.runtime.util.StringDecoder.decode(""), RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    target.mSearchTv = finder.findRequiredViewAsType(source, R.id.home_search_tv, com.text.codec.runtime.util.StringDecoder.decode(""), TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mTabArea = null;
    target.mTabCategory = null;
    target.mTabAreaText = null;
    target.mTabCategoryText = null;
    target.mTabOrder = null;
    target.mTabFilter = null;
    target.mSelectorContainer = null;
    target.mBackIv = null;
    target.mSearchLayout = null;
    target.mSearchTv = null;

    tabAreaView.setOnClickListener(null);
    tabAreaView = null;
    tabCategoryView.setOnClickListener(null);
    tabCategoryView = null;
    tabOrderView.setOnClickListener(null);
    tabOrderView = null;
    tabFilterView.setOnClickListener(null);
    tabFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
