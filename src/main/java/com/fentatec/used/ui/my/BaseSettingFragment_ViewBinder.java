/*
 * Fills BaseSettingFragment's resource fields from the Context that the Finder resolves for the
 * source. bindResources reads two colours, two pixel sizes and one drawable using that context's
 * theme. No views are bound, so bindFragment returns Unbinder.EMPTY and there is nothing to
 * release later.
 */
package com.fentatec.used.ui.my;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.fentatec.used.R;

public final class BaseSettingFragment_ViewBinder implements ViewBinder<BaseSettingFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseSettingFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, BaseSettingFragment fragment, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    bindResources(fragment, res, context.getTheme());
    return Unbinder.EMPTY;
  }

  public static void bindResources(BaseSettingFragment target, Resources res, Resources.Theme theme) {
    target.divider_color = Utils.getColor(res, theme, R.color.divider);
    // getDimensionPixelSize rounds to whole pixels and keeps a non-zero size at 1px or more, which
    // suits a thin divider.
    target.divider_height = res.getDimensionPixelSize(R.dimen.divider_size);
    target.drawable_normal_right = Utils.getDrawable(res, theme, R.drawable.banner_dot);
    target.margin_color = Utils.getColor(res, theme, R.color.divider);
    target.margin_height = res.getDimensionPixelSize(R.dimen.margin_10);
  }
}
