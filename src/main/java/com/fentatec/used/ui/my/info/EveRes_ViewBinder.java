package com.fentatec.used.ui.my.info;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.fentatec.used.R;

public final class EveRes_ViewBinder implements ViewBinder<EveRes> {
  @Override
  public Unbinder bind(Finder finder, final EveRes target, Object source) {
    return bindRes(finder, target, source);
  }

  public Unbinder bindRes(Finder finder, EveRes target, Object source) {
    Context context = finder.getContext(source);
    bindResources(target, context.getResources(), context.getTheme());
    return Unbinder.EMPTY;
  }

  public static void bindResources(EveRes target, Resources res, Resources.Theme theme) {
    target.drawable_satisfied = Utils.getDrawable(res, theme, R.drawable.order_satisfied);
    target.drawable_unsatisfied = Utils.getDrawable(res, theme, R.drawable.order_unsatisfied);
    target.str_good = res.getString(R.string.judge_satisfaction);
    target.str_bad = res.getString(R.string.judge_unsatisfaction);
    target.str_buyer_per = res.getString(R.string.judge_isbuyer_tip);
    target.str_seller_per = res.getString(R.string.judge_isseller_tip);
  }
}
