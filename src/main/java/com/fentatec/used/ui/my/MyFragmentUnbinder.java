package com.fentatec.used.ui.my;

import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;

public class MyFragmentUnbinder<T extends MyFragment> implements Unbinder {
  protected T target;

  private View usrDealAvView;

  private View llEveView;

  private View llFavView;

  private View llBuyedView;

  private View llSoldView;

  private View llPulishedView;

  private View userSettingView;

  public MyFragmentUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
    this.target = target;

    View view;
    BaseSettingFragment_ViewBinder.bindResources(target, res, theme);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, StringDecoder.decode(""),SwipeRefreshLayout.class );
    view = finder.findRequiredView(source, R.id.usr_deal_av, StringDecoder.decode(""));
    target.usrDealAv = finder.castView(view, R.id.usr_deal_av, StringDecoder.decode(""),ImageView.class );
    usrDealAvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.userLoginTv = finder.findRequiredViewAsType(source, R.id.user_login_tv, StringDecoder.decode(""),TextView.class );
    target.userNameTv = finder.findRequiredViewAsType(source, R.id.user_name_tv, StringDecoder.decode(""),TextView.class );
    target.ll_me = finder.findRequiredViewAsType(source, R.id.ll_me, StringDecoder.decode(""),LinearLayout.class );
    target.userEveCountTv = finder.findRequiredViewAsType(source, R.id.user_eve_tv, StringDecoder.decode(""),TextView.class );
    target.userDealCountTv = finder.findRequiredViewAsType(source, R.id.user_deal_count_tv, StringDecoder.decode(""),TextView.class );
    target.userGoodReputationTv = finder.findRequiredViewAsType(source, R.id.user_good_reputation_tv, StringDecoder.decode(""),TextView.class );
    target.userIdtv = finder.findRequiredViewAsType(source, R.id.user_id_tv, StringDecoder.decode(""),TextView.class );
    target.publishNumTv = finder.findRequiredViewAsType(source, R.id.publish_num, StringDecoder.decode(""),TextView.class );
    target.buyedNumTv = finder.findRequiredViewAsType(source, R.id.buyed_num, StringDecoder.decode(""),TextView.class );
    target.soldNumTv = finder.findRequiredViewAsType(source, R.id.sold_num, StringDecoder.decode(""),TextView.class );
    target.favNumTv = finder.findRequiredViewAsType(source, R.id.fav_num, StringDecoder.decode(""),TextView.class );
    view = finder.findRequiredView(source, R.id.ll_eve, StringDecoder.decode(""));
    target.ll_eve = finder.castView(view, R.id.ll_eve, StringDecoder.decode(""),LinearLayout.class );
    llEveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toWatchEve();
      }
    });
    target.fl_whole = finder.findRequiredViewAsType(source, R.id.fl_whole, StringDecoder.decode(""),FrameLayout.class );
    view = finder.findRequiredView(source, R.id.ll_fav, StringDecoder.decode(""));
    llFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buyed, StringDecoder.decode(""));
    llBuyedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sold, StringDecoder.decode(""));
    llSoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pulished, StringDecoder.decode(""));
    llPulishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.user_setting_ib, StringDecoder.decode(""));
    userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toSetting();
      }
    });
    target.res_text_list = res.getStringArray(R.array.list_my_index);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.refreshLayout = null;
    target.usrDealAv = null;
    target.userLoginTv = null;
    target.userNameTv = null;
    target.ll_me = null;
    target.userEveCountTv = null;
    target.userDealCountTv = null;
    target.userGoodReputationTv = null;
    target.userIdtv = null;
    target.publishNumTv = null;
    target.buyedNumTv = null;
    target.soldNumTv = null;
    target.favNumTv = null;
    target.ll_eve = null;
    target.fl_whole = null;

    usrDealAvView.setOnClickListener(null);
    usrDealAvView = null;
    llEveView.setOnClickListener(null);
    llEveView = null;
    llFavView.setOnClickListener(null);
    llFavView = null;
    llBuyedView.setOnClickListener(null);
    llBuyedView = null;
    llSoldView.setOnClickListener(null);
    llSoldView = null;
    llPulishedView.setOnClickListener(null);
    llPulishedView = null;
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    this.target = null;
  }
}
