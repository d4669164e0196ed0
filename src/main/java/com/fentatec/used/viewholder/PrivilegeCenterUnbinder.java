/*
 * Fills six view fields of a PrivilegeCenterViewHoder from source on construction and clears them
 * all on unbind; no listeners are attached, so only field references need undoing.
 */
package com.fentatec.used.viewholder;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;

/**
 * Binding for PrivilegeCenterViewHoder (reached through PrivilegeCenterViewHoder_ViewBinder):
 * looks up the red bag row's views by the ids of the holder's @BindView fields.
 */
public class PrivilegeCenterUnbinder<T extends PrivilegeCenterViewHoder> implements Unbinder {

  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Each lookup is required and typed, so a missing id or a view of the wrong class fails binding
   * immediately.
   */
  public PrivilegeCenterUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvMoney = finder.findRequiredViewAsType(source, R.id.redbag_money, "field 'mTvMoney'", TextView.class);
      target.mBtnStatus = finder.findRequiredViewAsType(source, R.id.redbag_status, "field 'mBtnStatus'", Button.class);
      target.mTvCategry = finder.findRequiredViewAsType(source, R.id.redbag_categry, "field 'mTvCategry'", TextView.class);
      target.mTvPeopleNum = finder.findRequiredViewAsType(source, R.id.redbag_getpeople_num, "field 'mTvPeopleNum'", TextView.class);
      target.mTvOvermoney = finder.findRequiredViewAsType(source, R.id.redbag_overmoney, "field 'mTvOvermoney'", TextView.class);
      target.mTvIndate = finder.findRequiredViewAsType(source, R.id.redbag_indate, "field 'mTvIndate'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoney = null;
    target.mBtnStatus = null;
    target.mTvCategry = null;
    target.mTvPeopleNum = null;
    target.mTvOvermoney = null;
    target.mTvIndate = null;

    this.target = null;
  }
}
