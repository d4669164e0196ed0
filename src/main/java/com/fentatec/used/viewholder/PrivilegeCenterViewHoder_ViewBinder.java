/*
 * Lets ButterKnife bind this coupon holder's views by returning a PrivilegeCenterUnbinder built
 * from the target, finder and source.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivilegeCenterViewHoder_ViewBinder implements ViewBinder<PrivilegeCenterViewHoder> {
    @Override
    public Unbinder bind(Finder finder, PrivilegeCenterViewHoder target, Object source) {
        return new PrivilegeCenterUnbinder<>(target, finder, source);
    }
}
