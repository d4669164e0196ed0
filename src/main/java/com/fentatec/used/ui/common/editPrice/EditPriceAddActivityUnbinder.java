package com.fentatec.used.ui.common.editPrice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.guard.strings.codec.util.StringDecoder;
import com.fentatec.used.R;

public class EditPriceAddActivityUnbinder<T extends EditPriceAddActivity> extends EditPriceActivityUnbinder<T> {
  private View discussingView;

  public EditPriceAddActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mOriginPriceEt = finder.findRequiredViewAsType(source, R.id.et_origin_price, StringDecoder.decode(""), EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_discussing, StringDecoder.decode(""));
    target.mDiscusssingTv = finder.castView(view, R.id.tv_discussing, StringDecoder.decode(""), TextView.class);
    discussingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDiscussing();
      }
    });
  }

  @Override
  public void unbind() {
    EditPriceAddActivity target = (EditPriceAddActivity) this.target;

    super.unbind();
    target.mOriginPriceEt = null;
    target.mDiscusssingTv = null;

    discussingView.setOnClickListener(null);
    discussingView = null;

  }
}
