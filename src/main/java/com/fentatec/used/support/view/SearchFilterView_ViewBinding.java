package com.fentatec.used.support.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.Tags.AgeFilterTagsView;
import com.fentatec.used.support.view.Tags.LabelFilterTagsView;
import com.fentatec.used.support.view.Tags.PriceFilterTagsView;

public class SearchFilterView_ViewBinding<T extends SearchFilterView> implements Unbinder {
  protected T target;

  private View resetClickView;
  private View okClickView;

  public SearchFilterView_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    target.mLabelTagsView = finder.findRequiredViewAsType(source, R.id.tags_label, StringDecoder
      .decode("NDg/CiVhcT4OUDgnG2kzNikwKCQhdA=="), LabelFilterTagsView.class);
    target.mAgeTagsView = finder.findRequiredViewAsType(source, R.id.tags_right_age, StringDecoder
      .decode("NDg/CiVhcT4DVj8WFlohBzMDNmY="), AgeFilterTagsView.class);
    target.mPriceTagsView = finder.findRequiredViewAsType(source, R.id.tags_price, StringDecoder
      .decode("NDg/CiVhcT4SQzMhEmkzNikwKCQhdA=="), PriceFilterTagsView.class);
    target.mPriceMinEt = finder.findRequiredViewAsType(source, R.id.price_min, StringDecoder
      .decode("NDg/CiVhcT4SQzMhEnA7Px8SZg=="), EditText.class);
    target.mPriceMaxEt = finder.findRequiredViewAsType(source, R.id.price_max, StringDecoder
      .decode("NDg/CiVhcT4SQzMhEnAzKR8SZg=="), EditText.class);
    view = finder.findRequiredView(source, R.id.reset, StringDecoder
      .decode("NDg/CiVhcT4QVCknA38mP31GIC8ycy9ULioYWXJ2KAMyJCJ0"));
    target.mResetBtn = finder
      .castView(view, R.id.reset, StringDecoder.decode(""), Button.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = finder.findRequiredView(source, R.id.ok, StringDecoder
      .decode("NDg/CiVhcT4NWhg2GRpyMDQCYSwzJypePmJQXj0/PA8zLHE="));
    target.mOkBtn = finder
      .castView(view, R.id.ok, StringDecoder.decode(""), Button.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.mSearchLabelStrs = res.getStringArray(R.array.search_label);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }

    target.mLabelTagsView = null;
    target.mAgeTagsView = null;
    target.mPriceTagsView = null;
    target.mPriceMinEt = null;
    target.mPriceMaxEt = null;
    target.mResetBtn = null;
    target.mOkBtn = null;

    resetClickView.setOnClickListener(null);
    resetClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;

    this.target = null;
  }
}
