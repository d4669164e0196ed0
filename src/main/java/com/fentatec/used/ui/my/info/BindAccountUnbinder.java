/*
 * Binds the account fragment's arrow icon, WeChat nickname and bind-status views, and sends
 * debounced clicks on the WeChat row to clickBind. unbind clears the three fields, removes the
 * listener and drops the target. The constructor must run first, and a second unbind throws
 * because target is then null.
 */
package com.fentatec.used.ui.my.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;

public class BindAccountUnbinder<T extends BindAccountFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener, because the row has no field on the
   * fragment.
   */
  private View bindWechatView;

  public BindAccountUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rightArrow = finder.findRequiredViewAsType(source, R.id.right_arrow2, StringDecoder.decode(""), ImageView.class);
    target.tvWechatName = finder.findRequiredViewAsType(source, R.id.tv_wechat_nickname, StringDecoder.decode(""), TextView.class);
    target.tvBind = finder.findRequiredViewAsType(source, R.id.tv_bind, StringDecoder.decode(""), TextView.class);
    view = finder.findRequiredView(source, R.id.ll_bind_wechat, StringDecoder.decode(""));
    bindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.clickBind();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.rightArrow = null;
    target.tvWechatName = null;
    target.tvBind = null;

    // The listener is removed from the row itself, because the listener holds the fragment.
    bindWechatView.setOnClickListener(null);
    bindWechatView = null;

    this.target = null;
  }
}
