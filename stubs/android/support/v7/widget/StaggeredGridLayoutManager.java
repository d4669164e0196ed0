/*
 * Stand-in for android.support.v7.widget.StaggeredGridLayoutManager (recyclerview-v7 25.x), which
 * no registry here serves. Items go, in adapter order, to the shortest of spanCount equal lanes
 * (columns when VERTICAL, rows when HORIZONTAL), each keeping its own length.
 */
package android.support.v7.widget;

import android.view.View;
import android.view.ViewGroup;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mSpanCount;
    private final int mOrientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation.");
        }
        mSpanCount = spanCount;
        mOrientation = orientation;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public int getOrientation() {
        return mOrientation;
    }

    /**
     * Returns a plain RecyclerView.LayoutParams, unlike the library, which returns its own
     * StaggeredGridLayoutManager.LayoutParams subclass that also carries the span and the
     * full-span flag.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == HORIZONTAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    int arrange(int crossAvail, int crossMode, int mainAvail) {
        int cellCross = crossAvail / mSpanCount;
        int childCrossMode = crossMode == View.MeasureSpec.UNSPECIFIED ? crossMode : View.MeasureSpec.EXACTLY;
        int[] lanes = new int[mSpanCount];
        int cross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int lane = 0;
            for (int l = 1; l < mSpanCount; l++) {
                if (lanes[l] < lanes[lane]) {
                    lane = l;
                }
            }
            measureItem(child, cellCross, childCrossMode, mainAvail);
            placeItem(child, lanes[lane], lane * cellCross);
            lanes[lane] += itemMainSize(child);
            cross = Math.max(cross, lane * cellCross + itemCrossSize(child));
        }
        int main = 0;
        for (int length : lanes) {
            main = Math.max(main, length);
        }
        mCrossExtent = crossMode == View.MeasureSpec.EXACTLY ? crossAvail : cross;
        return main;
    }
}
