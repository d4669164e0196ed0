/*
 * ButterKnife action and setter objects for applying to groups of views: HIDE sets each view GONE
 * so it leaves the layout, SHOW makes it VISIBLE, and ALPHA_SETTER applies the given alpha, with
 * the index argument ignored by all three.
 */
package com.fentatec.used.support.utils;

import android.view.View;

import butterknife.ButterKnife;

public class ViewActions {
  public static final ButterKnife.Action<View> HIDE = new ButterKnife.Action<View>() {
    @Override
    public void apply(View view,int index) {
      view.setVisibility(View.GONE);
    }
  };
  public static final ButterKnife.Action<View> SHOW = new ButterKnife.Action<View>() {
    @Override
    public void apply(View view,int index) {
      view.setVisibility(View.VISIBLE);
    }
  };
  public static final ButterKnife.Setter<View,Float> ALPHA_SETTER = new ButterKnife.Setter<View,Float>() {
    @Override
    public void set(View view,Float value,int index) {
      view.setAlpha(value);
    }
  };

}
