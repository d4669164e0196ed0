/*
 * Stand-in for UltimateRecyclerView's
 * com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration
 * (the library is not served): a horizontal line under each item of a vertical list, inset by
 * a left and right margin.
 */
package com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private final int leftMargin;
    private final int rightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
    }

    @Override
    protected boolean isLastInGrid(int position, int count, int spanCount) {
        int lastRowStart = ((count - 1) / spanCount) * spanCount;
        return position >= lastRowStart;
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    protected Rect getDividerBound(View child) {
        int top = child.getBottom() + (int) child.getTranslationY();
        // The line runs between the child's own left and right edges, inset by the margins; the
        // library's HorizontalDividerItemDecoration spans the parent's width inside its padding,
        // less the margins.
        int left = child.getLeft() + (int) child.getTranslationX() + leftMargin;
        int right = child.getRight() + (int) child.getTranslationX() - rightMargin;
        return new Rect(left, top, right, top + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int leftMargin;
        private int rightMargin;

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
