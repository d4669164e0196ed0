package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obfuscator.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;

public class RedBagHolderBinder<T extends RegBagViewHolder> implements Unbinder {
  protected T target;

  public RedBagHolderBinder(T target, Finder finder, Object source) {
    this.target = target;
    target.tvRedbagValue = finder.findRequiredViewAsType(source, R.id.tv_redbag_value, StringDecoder.decode(""), TextView.class);
    target.tvRedbagCondition = finder.findRequiredViewAsType(source, R.id.tv_redbag_condition, StringDecoder.decode(""), TextView.class);
    target.llMyRedBagRight = finder.findRequiredViewAsType(source, R.id.ll_my_redBag_right, StringDecoder.decode(""), LinearLayout.class);
    target.tvRedbagName = finder.findRequiredViewAsType(source, R.id.tv_redbag_name, StringDecoder.decode(""), TextView.class);
    target.tvRedbagTime = finder.findRequiredViewAsType(source, R.id.redbag_time, StringDecoder.decode(""), TextView.class);
    target.tvRedbagLimit = finder.findRequiredViewAsType(source, R.id.redbag_limit, StringDecoder.decode(""), TextView.class);
    target.llMyRedBagLeft = finder.findRequiredViewAsType(source, R.id.ll_my_redBag_left, StringDecoder.decode(""), RelativeLayout.class);
    target.myRedbagExpired = finder.findRequiredViewAsType(source, R.id.my_redbag_expired, StringDecoder.decode(""), ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException(StringDecoder.decode(""));
    target.tvRedbagValue = null;
    target.tvRedbagCondition = null;
    target.llMyRedBagRight = null;
    target.tvRedbagName = null;
    target.tvRedbagTime = null;
    target.tvRedbagLimit = null;
    target.llMyRedBagLeft = null;
    target.myRedbagExpired = null;
    this.target = null;
  }
}
