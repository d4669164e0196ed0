/*
 * Lets ButterKnife bind MyTradeViewHolder's annotated views by returning a
 * MyTradeViewHolderBinding built from the target, finder and source.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTradeViewHolder_ViewBinder implements ViewBinder<MyTradeViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MyTradeViewHolder target, Object source) {
        return new MyTradeViewHolderBinding<>(target, finder, source);
    }
}
