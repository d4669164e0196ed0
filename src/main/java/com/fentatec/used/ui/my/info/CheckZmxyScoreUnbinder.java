/*
 * Binds the single credit-panel view into a CheckZmxyScoreFragment and clears it on unbind.
 * Unbinding a second time throws, because target is null by then.
 */
package com.fentatec.used.ui.my.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.zmxy.SesameCreditPanel;

public class CheckZmxyScoreUnbinder<T extends CheckZmxyScoreFragment> implements Unbinder {
  protected T target;

  public CheckZmxyScoreUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.panel = finder.findRequiredViewAsType(source, R.id.panel, StringDecoder.decode(""), SesameCreditPanel.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    // Nulling the field drops the fragment's reference to the view after unbind.
    target.panel = null;

    this.target = null;
  }
}
