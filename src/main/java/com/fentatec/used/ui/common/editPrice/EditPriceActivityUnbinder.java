package com.fentatec.used.ui.common.editPrice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.guard.strings.codec.util.StringDecoder;
import com.fentatec.used.R;

public class EditPriceActivityUnbinder<T extends EditPriceActivity> implements Unbinder {
  protected T target;

  private View postageView;
  private View okView;

  public EditPriceActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mSellPriceEt = finder.findRequiredViewAsType(source, R.id.et_sell_price, StringDecoder.decode(""), EditText.class);
    target.mTranslationEt = finder.findRequiredViewAsType(source, R.id.et_translation, StringDecoder.decode(""), EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_postage, StringDecoder.decode(""));
    target.mPostageTv = finder.castView(view, R.id.tv_postage, StringDecoder.decode(""), TextView.class);
    postageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPostage();
      }
    });
    target.mTransFeeLayout = finder.findRequiredViewAsType(source, R.id.layout_transFee, StringDecoder.decode(""), LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_ok, StringDecoder.decode(""));
    target.mOkBtn = finder.castView(view, R.id.btn_ok, StringDecoder.decode(""), Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.completed();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException(StringDecoder.decode(""));

    target.mSellPriceEt = null;
    target.mTranslationEt = null;
    target.mPostageTv = null;
    target.mTransFeeLayout = null;
    target.mOkBtn = null;

    postageView.setOnClickListener(null);
    postageView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
