package com.fentatec.used.ui.shopping;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.fentatec.used.R;

public final class CategoryIndexFragment$Res_ViewBinder
    implements ViewBinder<CategoryIndexFragment.Res> {
  @Override
  public Unbinder bind(final Finder finder, final CategoryIndexFragment.Res target, Object source) {
    Context context = finder.getContext(source);
    bindResources(target, context.getResources(), context.getTheme());
    return Unbinder.EMPTY;
  }

  public static void bindResources(CategoryIndexFragment.Res target, Resources res, Resources.Theme theme) {
    target.divider_vertical = Utils.getDrawable(res, theme, R.drawable.divider_vertical);
    target.cat_color1 = Utils.getColor(res, theme, R.color.cat_tv_color1);
    target.cat_color2 = Utils.getColor(res, theme, R.color.cat_tv_color2);
    target.cat_color3 = Utils.getColor(res, theme, R.color.cat_tv_color3);
    target.cat_color4 = Utils.getColor(res, theme, R.color.cat_tv_color4);
    target.divider_size = res.getDimensionPixelSize(R.dimen.divider_size);
    target.margin_left = res.getDimensionPixelSize(R.dimen.margin_normal_12);
  }
}
