/*
 * Binds the dialog's message TextView into the target when constructed and clears it on unbind; a
 * null target field means the bindings are already gone.
 */
package com.fentatec.used.support.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;

/**
 * Binding that ProgressDialog_ViewBinder creates: finds the dialog's message view and clears it
 * again on unbind.
 */
public class ProgressDialog_ViewBinding<T extends ProgressDialog> implements Unbinder {
  protected T target;

  public ProgressDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    // Throws if the view with id dialog_message is missing or is not a TextView.
    target.mMessageTv = finder.findRequiredViewAsType(source, R.id.dialog_message, "field 'mMessageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageTv = null;

    this.target = null;
  }
}
