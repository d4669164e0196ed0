/*
 * Binds the price-editing screen's views into an EditPriceActivity and clears them again. The
 * constructor looks up the original-price, selling-price and translation fields and the postage
 * text view, and it sends debounced clicks on postage to clickPostage. unbind nulls those fields
 * and detaches the listener. unbind can succeed only once, because a second call finds target
 * already null and throws.
 */
package com.fentatec.used.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fentatec.used.R;

public class EditPriceActivityUnbinder<T extends EditPriceActivity> implements Unbinder {
  protected T target;

  private View postageView;

  public EditPriceActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mOriginPriceEt = finder.findRequiredViewAsType(source, R.id.et_origin_price, "field 'mOriginPriceEt'", EditText.class);
    target.mSellPriceEt = finder.findRequiredViewAsType(source, R.id.et_sell_price, "field 'mSellPriceEt'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_postage, "field 'mPostageTv' and method 'clickPostage'");
    target.mPostageTv = finder.castView(view, R.id.tv_postage, "field 'mPostageTv'", TextView.class);
    // Kept so unbind can remove the click listener after the target's mPostageTv field has been
    // nulled.
    postageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPostage();
      }
    });
    target.mTranslationEt = finder.findRequiredViewAsType(source, R.id.et_translation, "field 'mTranslationEt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOriginPriceEt = null;
    target.mSellPriceEt = null;
    target.mPostageTv = null;
    target.mTranslationEt = null;

    postageView.setOnClickListener(null);
    postageView = null;

    this.target = null;
  }
}
