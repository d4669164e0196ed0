/*
 * Wires PublishEditActivity's fields and handlers to the views found in source, and undoes exactly
 * that wiring on unbind. The constructor looks each id up once, stores views on the target's
 * fields, and for every view with a handler keeps the view and listener in private fields so
 * unbind can detach the same instances. Clicks go through debouncing listeners, text watchers
 * forward only onTextChanged, and unbind may be called at most once per binding.
 */
package com.fentatec.used.ui.shopping.publish;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.fentatec.used.support.view.Tags.CategoryTagsView;

/**
 * Binds the views, clicks, text changes and focus change that PublishEditActivity declares with
 * its ButterKnife annotations.
 */
public class PublishEditActivityUnbinder<T extends PublishEditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  protected T target;

  /**
   * Each watcher is kept with its view because removeTextChangedListener removes only the exact
   * instance that was added.
   */
  private View viewEtNum;
  private TextWatcher viewEtNumTextWatcher;
  private View viewEtTitle;
  private TextWatcher viewEtTitleTextWatcher;
  private View viewEtContent;
  private TextWatcher viewEtContentTextWatcher;
  /**
   * Click-only views are kept so unbind can clear their listeners.
   */
  private View viewLlAge;
  private View viewCategoryLayout;
  private View viewPriceLayout;
  private View viewAreaLayout;
  private View viewBtnNumMinus;
  private View viewBtnNumPlus;
  private View viewBtnRelease;

  /**
   * Every lookup is a required one, so an id missing from source fails the bind instead of leaving
   * a null field; target is final so the anonymous listeners can call back into it.
   */
  public PublishEditActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, before it is cast and stored.
    View view;
    target.mNewSwitch = finder.findRequiredViewAsType(source, R.id.switch_new, "field 'mNewSwitch'", Switch.class);
    target.mImgRv = finder.findRequiredViewAsType(source, R.id.img_rv, "field 'mImgRv'", RecyclerView.class);
    // Found as a plain View first, then cast, so one reference serves both the typed field and the
    // watcher registration.
    view = finder.findRequiredView(source, R.id.et_num, "field 'mNumEt' and method 'numTextChanged'");
    target.mNumEt = finder.castView(view, R.id.et_num, "field 'mNumEt'", EditText.class);
    viewEtNum = view;
    // Forwards only the new text; the start, before and count arguments are dropped.
    viewEtNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.numTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtNumTextWatcher);
    view = finder.findRequiredView(source, R.id.et_title, "field 'mTitleEt' and method 'titleTextChanged'");
    target.mTitleEt = finder.castView(view, R.id.et_title, "field 'mTitleEt'", EditText.class);
    viewEtTitle = view;
    viewEtTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.titleTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtTitleTextWatcher);
    // The content field carries two listeners, a focus listener and a text watcher, and unbind
    // removes both.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mContentEt', method 'contentFocusChange', and method 'contentTextChanged'");
    target.mContentEt = finder.castView(view, R.id.et_content, "field 'mContentEt'", EditText.class);
    viewEtContent = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.contentFocusChange(p0, p1);
      }
    });
    viewEtContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.contentTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtContentTextWatcher);
    target.mPriceEt = finder.findRequiredViewAsType(source, R.id.et_price, "field 'mPriceEt'", TextView.class);
    target.mCategoryEt = finder.findRequiredViewAsType(source, R.id.et_category, "field 'mCategoryEt'", TextView.class);
    target.mAreaEt = finder.findRequiredViewAsType(source, R.id.et_area, "field 'mAreaEt'", TextView.class);
    target.mAgeEt = finder.findRequiredViewAsType(source, R.id.et_age, "field 'mAgeEt'", TextView.class);
    // Kept as a plain View, so no cast is needed.
    target.mAgeDivider = finder.findRequiredView(source, R.id.age_divider, "field 'mAgeDivider'");
    view = finder.findRequiredView(source, R.id.ll_age, "field 'mAgeLayout' and method 'selectRightAge'");
    target.mAgeLayout = finder.castView(view, R.id.ll_age, "field 'mAgeLayout'", LinearLayout.class);
    viewLlAge = view;
    // ButterKnife's debouncing listener drops taps that arrive while a previous debounced click is
    // still pending, so a double tap does not call selectRightAge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRightAge();
      }
    });
    target.mContentLength = finder.findRequiredViewAsType(source, R.id.text_num, "field 'mContentLength'", TextView.class);
    // Release shares one lookup between the mReleaseBtn field and its debounced click handler.
    view = finder.findRequiredView(source, R.id.btn_release, "field 'mReleaseBtn' and method 'release'");
    target.mReleaseBtn = finder.castView(view, R.id.btn_release, "field 'mReleaseBtn'", Button.class);
    viewBtnRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
    target.mTagsLayout = finder.findRequiredViewAsType(source, R.id.ll_tags, "field 'mTagsLayout'", LinearLayout.class);
    target.mTagsView = finder.findRequiredViewAsType(source, R.id.ctv_tags, "field 'mTagsView'", CategoryTagsView.class);
    // Layouts bound only for clicks have no field on the target, just a stored view for unbind.
    view = finder.findRequiredView(source, R.id.category_layout, "method 'selectCategory'");
    viewCategoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCategory();
      }
    });
    view = finder.findRequiredView(source, R.id.price_layout, "method 'editPrice'");
    viewPriceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPrice();
      }
    });
    view = finder.findRequiredView(source, R.id.area_layout, "method 'selectArea'");
    viewAreaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
    // numMinus and numPlus only receive clicks; the count text itself lives in mNumEt, whose
    // watcher reports each change.
    view = finder.findRequiredView(source, R.id.btn_num_minus, "method 'numMinus'");
    viewBtnNumMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numMinus();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_num_plus, "method 'numPlus'");
    viewBtnNumPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numPlus();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of acting on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are cleared first so the target holds no views after unbinding.
    target.mNewSwitch = null;
    target.mImgRv = null;
    target.mNumEt = null;
    target.mTitleEt = null;
    target.mContentEt = null;
    target.mPriceEt = null;
    target.mCategoryEt = null;
    target.mAreaEt = null;
    target.mAgeEt = null;
    target.mAgeDivider = null;
    target.mAgeLayout = null;
    target.mContentLength = null;
    target.mReleaseBtn = null;
    target.mTagsLayout = null;
    target.mTagsView = null;

    ((TextView) viewEtNum).removeTextChangedListener(viewEtNumTextWatcher);
    // Watchers are removed with the same instances added in the constructor, then dropped.
    viewEtNumTextWatcher = null;
    viewEtNum = null;
    ((TextView) viewEtTitle).removeTextChangedListener(viewEtTitleTextWatcher);
    viewEtTitleTextWatcher = null;
    viewEtTitle = null;
    // Setting the focus listener and every click listener to null releases the anonymous classes
    // that hold target.
    viewEtContent.setOnFocusChangeListener(null);
    ((TextView) viewEtContent).removeTextChangedListener(viewEtContentTextWatcher);
    viewEtContentTextWatcher = null;
    viewEtContent = null;
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
    viewCategoryLayout.setOnClickListener(null);
    viewCategoryLayout = null;
    viewPriceLayout.setOnClickListener(null);
    viewPriceLayout = null;
    viewAreaLayout.setOnClickListener(null);
    viewAreaLayout = null;
    viewBtnNumMinus.setOnClickListener(null);
    viewBtnNumMinus = null;
    viewBtnNumPlus.setOnClickListener(null);
    viewBtnNumPlus = null;

    // Cleared last, which arms the double-unbind check above.
    this.target = null;
  }
}
