/*
 * Stand-in for UltimateRecyclerView's
 * com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.FlexibleDividerDecoration (the
 * library is not served): an item decoration that leaves a gap of a given size after each item
 * and paints it in one colour. The last item (the last row or column of a grid) gets no divider
 * unless showLastDivider() is set.
 */
package com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint = new Paint();
    protected final int size;
    protected final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        showLastDivider = builder.showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || (!showLastDivider && isLast(parent, position))) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(outRect);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (!showLastDivider && isLast(parent, position))) {
                continue;
            }
            c.drawRect(getDividerBound(child), paint);
        }
    }

    /** Whether the item is in the last group along the divider's axis. */
    protected boolean isLast(RecyclerView parent, int position) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            return isLastInGrid(position, count, spanCount);
        }
        return position >= count - 1;
    }

    protected abstract boolean isLastInGrid(int position, int count, int spanCount);

    protected abstract void setItemOffsets(Rect outRect);

    protected abstract Rect getDividerBound(View child);

    public abstract static class Builder<T extends Builder> {
        protected final Context context;
        /**
         * When no colour is given, this stub paints a fixed default colour; the library's
         * FlexibleDividerDecoration instead draws the drawable that the theme gives for
         * android:listDivider.
         */
        protected int color = 0xFFDDDDDD;
        protected int size = 2;
        protected boolean showLastDivider = false;

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public T colorResId(int colorId) {
            this.color = context.getResources().getColor(colorId, context.getTheme());
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }
    }
}
