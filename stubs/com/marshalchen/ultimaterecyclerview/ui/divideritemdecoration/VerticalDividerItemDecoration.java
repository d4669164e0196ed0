/*
 * Stand-in for UltimateRecyclerView's
 * com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.VerticalDividerItemDecoration
 * (the library is not served): a vertical line to the right of each item (between the columns
 * of a grid, or between the items of a horizontal list).
 */
package com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean isLastInGrid(int position, int count, int spanCount) {
        return position % spanCount == spanCount - 1 || position >= count - 1;
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected Rect getDividerBound(View child) {
        int left = child.getRight() + (int) child.getTranslationX();
        int top = child.getTop() + (int) child.getTranslationY();
        int bottom = child.getBottom() + (int) child.getTranslationY();
        return new Rect(left, top, left + size, bottom);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
