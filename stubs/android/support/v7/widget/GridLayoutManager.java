/*
 * Stand-in for android.support.v7.widget.GridLayoutManager (recyclerview-v7 25.x), which no
 * registry here serves. Items fill rows of spanCount equal cells (columns when HORIZONTAL); an
 * item takes as many cells as its SpanSizeLookup says, moves to the next row when they do not fit,
 * and every item of a row is made as tall as the row's tallest.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    private int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (spanCount != mSpanCount) {
            mSpanCount = spanCount;
            requestLayout();
        }
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == HORIZONTAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    int arrange(int crossAvail, int crossMode, int mainAvail) {
        // Integer division drops the remainder: 1000 px over 3 spans gives 333 px cells and leaves
        // 1 px unused. The library spreads the leftover pixels across the cells.
        int cellCross = crossAvail / mSpanCount;
        int childCrossMode = crossMode == View.MeasureSpec.UNSPECIFIED ? crossMode : View.MeasureSpec.EXACTLY;
        int count = getChildCount();
        int main = 0;
        int cross = 0;
        int i = 0;
        while (i < count) {
            int rowStart = i;
            int usedSpans = 0;
            int rowMain = 0;
            while (i < count) {
                View child = getChildAt(i);
                // A span size above spanCount is cut down to spanCount, and one below 1 is raised
                // to 1. The library throws IllegalArgumentException for an item that needs more
                // spans than spanCount.
                int spans = Math.max(1, Math.min(mSpanCount, mSpanSizeLookup.getSpanSize(getPosition(child))));
                if (usedSpans > 0 && usedSpans + spans > mSpanCount) {
                    break;
                }
                measureItem(child, cellCross * spans, childCrossMode, mainAvail);
                rowMain = Math.max(rowMain, itemMainSize(child));
                usedSpans += spans;
                i++;
            }
            usedSpans = 0;
            for (int j = rowStart; j < i; j++) {
                View child = getChildAt(j);
                if (itemMainSize(child) != rowMain) {
                    remeasureItemMain(child, rowMain);
                }
                placeItem(child, main, usedSpans * cellCross);
                cross = Math.max(cross, usedSpans * cellCross + itemCrossSize(child));
                usedSpans += Math.max(1, Math.min(mSpanCount, mSpanSizeLookup.getSpanSize(getPosition(child))));
            }
            main += rowMain;
        }
        mCrossExtent = crossMode == View.MeasureSpec.EXACTLY ? crossAvail : cross;
        return main;
    }

    /** Says how many cells of a row the item at a position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
