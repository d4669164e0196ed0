package com.fentatec.used.support.view.customRecycleView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid with spanCount columns. With includeEdge the outer
 * edges get the same gap as the inside; without it the cells touch the edges. The second
 * constructor can also paint the gaps in a colour, so they show as divider lines.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean showDivider;
    private final Paint paint = new Paint();
    private final Rect offsets = new Rect();

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, includeEdge, false, 0);
    }

    /**
     * @param showDivider paint the gaps with dividerColor
     * @param dividerColor a colour value (not a resource id)
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean showDivider,
                                     int dividerColor) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.showDivider = showDivider;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        computeOffsets(outRect, parent.getChildAdapterPosition(view));
    }

    /** Splits the gaps of a row so every cell keeps the same width. */
    private void computeOffsets(Rect outRect, int position) {
        // An item with no adapter position gets no gaps.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Example: 3 columns and spacing 12. Column 0 gets left 12 and right 4, column 1 gets
            // 8 and 8, column 2 gets 4 and 12. Each cell loses 16, so all keep the same width.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // With edges, only the first row gets a top gap. Each row then has the gap below it.
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Same example without edges: column 0 gets 0 and 8, column 1 gets 4 and 4, column 2
            // gets 8 and 0. Each cell loses 8.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!showDivider) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // One Rect is reused for every child, so drawing allocates nothing.
            computeOffsets(offsets, parent.getChildAdapterPosition(child));
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            // The top and bottom bands span the side gaps too, so the corners are filled. The two
            // side bars cover only the cell's height.
            c.drawRect(l - offsets.left, t - offsets.top, r + offsets.right, t, paint);
            c.drawRect(l - offsets.left, b, r + offsets.right, b + offsets.bottom, paint);
            c.drawRect(l - offsets.left, t, l, b, paint);
            c.drawRect(r, t, r + offsets.right, b, paint);
        }
    }
}
