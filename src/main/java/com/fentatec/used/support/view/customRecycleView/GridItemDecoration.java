/*
 * Draws solid lines between grid cells: getItemOffsets reserves size pixels right of and below a
 * cell, and onDraw fills those same strips with the paint. Both use the same column and row tests
 * on the adapter position, so reserved space and drawn lines agree, and a child without an adapter
 * position gets neither. The colour comes from a resource id resolved once when the Builder builds
 * the decoration.
 */
package com.fentatec.used.support.view.customRecycleView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of one colour between the cells of a grid: a line right of every cell but those of the
 * last column and one under every cell; the cells of the last row get theirs only with
 * showLastDivider. Made with {@link Builder}.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final boolean showLastDivider;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        size = builder.size;
        showLastDivider = builder.showLastDivider;
        paint.setColor(ContextCompat.getColor(builder.context, builder.colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    private static int spanCountOf(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager other than a grid counts as one column, so every cell is in the last
        // column and only bottom lines appear.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Assumes each cell spans one column; with spanCount 3, positions 2, 5 and 8 end their
        // rows.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int count, int spanCount) {
        // The last row starts at the last index rounded down to a multiple of spanCount: with 7
        // items and 3 columns that is (6 / 3) * 3 = 6, so only position 6 is in it.
        return position >= ((count - 1) / spanCount) * spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A child without an adapter position, such as one being removed, gets no space.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = spanCountOf(parent);
        int right = isLastColumn(position, spanCount) ? 0 : size;
        int bottom = !showLastDivider && isLastRow(position, count, spanCount) ? 0 : size;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCountOf(parent);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            boolean right = !isLastColumn(position, spanCount);
            boolean bottom = showLastDivider || !isLastRow(position, count, spanCount);
            if (right) {
                // When a bottom line is drawn, the right strip reaches down by size as well,
                // filling the corner where the two lines meet.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size,
                        child.getBottom() + (bottom ? size : 0), paint);
            }
            if (bottom) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults: darker gray lines, 1 pixel thick, and no line under the last row.
         */
        private int colorRes = android.R.color.darker_gray;
        private int size = 1;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /** The lines' colour, as a colour resource id. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** The lines' thickness in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder showLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        /**
         * Reads the Builder's current values, so one Builder can make several decorations.
         */
        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
