package com.fentatec.used.ui.my.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;

public class OtherHomePageHeadViewBinder<T extends OtherHomePageFragment.HeadView> implements Unbinder {
  protected T target;

  private View zhimaView;

  private View eveView;

  public OtherHomePageHeadViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.userAv = finder.findRequiredViewAsType(source, R.id.user_av, StringDecoder.decode(""), ImageView.class);
    target.userLayout = finder.findRequiredViewAsType(source, R.id.rl_user, StringDecoder.decode(""), RelativeLayout.class);
    target.userNameTv = finder.findRequiredViewAsType(source, R.id.user_name_tv, StringDecoder.decode(""), TextView.class);
    target.userIdTv = finder.findRequiredViewAsType(source, R.id.user_id_tv, StringDecoder.decode(""), TextView.class);
    target.hisEvaluateTv = finder.findRequiredViewAsType(source, R.id.his_count, StringDecoder.decode(""), TextView.class);
    target.iv_identified = finder.findRequiredViewAsType(source, R.id.identified, StringDecoder.decode(""), ImageView.class);

    view = finder.findRequiredView(source, R.id.ll_zhima, StringDecoder.decode(""));
    zhimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.toZhima();
      }
    });

    view = finder.findRequiredView(source, R.id.ll_eve, StringDecoder.decode(""));
    eveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.toEve();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.userAv = null;
    target.userLayout = null;
    target.userNameTv = null;
    target.userIdTv = null;
    target.hisEvaluateTv = null;
    target.iv_identified = null;

    zhimaView.setOnClickListener(null);
    zhimaView = null;
    eveView.setOnClickListener(null);
    eveView = null;

    this.target = null;
  }
}
