/*
 * Looks up the three sort-option views in source and gives each a debounced click listener that
 * forwards to target.selectOrder. findRequiredView throws when a view is missing, carrying the
 * given message. unbind detaches the listeners and drops every reference; because it clears
 * target, a second unbind throws IllegalStateException.
 */
package com.fentatec.used.support.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.strings.codec.StringDecoder;
import com.fentatec.used.R;

public class OrderBySelectView_ViewBinding<T extends OrderBySelectView> implements Unbinder {
  protected T target;

  private View orderByNewView;

  private View orderByPriceAscView;

  private View orderByPriceDesView;

  public OrderBySelectView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.order_by_new, StringDecoder.decode("PzQuDi4ldnQxVDYnFEkdIz4DM2Y="));
    orderByNewView = view;
    // The debouncing listener collapses rapid repeat clicks, so one quick tap yields one
    // selectOrder call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOrder(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_by_price_asc, StringDecoder.decode("PzQuDi4ldnQxVDYnFEkdIz4DM2Y="));
    orderByPriceAscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOrder(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_by_price_des, StringDecoder.decode("PzQuDi4ldnQxVDYnFEkdIz4DM2Y="));
    orderByPriceDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOrder(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException(StringDecoder.decode("EDg0AigvMSBiUDYwElw2KHoFLSQ3ISdVdA=="));
    // Clearing the listeners removes the anonymous classes that capture target from the view tree.
    orderByNewView.setOnClickListener(null);
    orderByNewView = null;
    orderByPriceAscView.setOnClickListener(null);
    orderByPriceAscView = null;
    orderByPriceDesView.setOnClickListener(null);
    orderByPriceDesView = null;

    // A null target is what makes any later unbind call throw.
    target = null;
  }
}
