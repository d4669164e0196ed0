package com.fentatec.used.ui.shopping.refund;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.encrypted.strings.runtime.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;

public class InvolvedActivityUnbinder<T extends InvolvedActivity> implements Unbinder {
  protected T target;

  public InvolvedActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.orderImg = finder.findRequiredViewAsType(source, R.id.order_img, StringDecoder.decode(""), ImageView.class);
    target.orderNumTv = finder.findRequiredViewAsType(source, R.id.order_num_tv, StringDecoder.decode(""), TextView.class);
    target.orderPayTv = finder.findRequiredViewAsType(source, R.id.order_pay_tv, StringDecoder.decode(""), TextView.class);
    target.orderBitTv = finder.findRequiredViewAsType(source, R.id.order_bit_tv, StringDecoder.decode(""), TextView.class);
    target.phoneEt = finder.findRequiredViewAsType(source, R.id.phone_et, StringDecoder.decode(""), EditText.class);
    target.questionTv = finder.findRequiredViewAsType(source, R.id.question_tv, StringDecoder.decode(""), EditText.class);
    target.limitTv = finder.findRequiredViewAsType(source, R.id.limit_tv, StringDecoder.decode(""), TextView.class);
    target.addView = finder.findRequiredViewAsType(source, R.id.add_view, StringDecoder.decode(""), PublishImgView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.orderImg = null;
    target.orderNumTv = null;
    target.orderPayTv = null;
    target.orderBitTv = null;
    target.phoneEt = null;
    target.questionTv = null;
    target.limitTv = null;
    target.addView = null;

    this.target = null;
  }
}
