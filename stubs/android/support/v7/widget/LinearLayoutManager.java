/*
 * Stand-in for android.support.v7.widget.LinearLayoutManager (recyclerview-v7 25.x), which no
 * registry here serves. It puts the items of its RecyclerView in one column (VERTICAL) or one row
 * (HORIZONTAL), in adapter order or reversed, and reports which items are in view.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * There is no scrollToPositionWithOffset or setStackFromEnd here, which the library class offers.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int mOrientation;
    private boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        mReverseLayout = reverseLayout;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        if (reverseLayout != mReverseLayout) {
            mReverseLayout = reverseLayout;
            requestLayout();
        }
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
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
        int count = getChildCount();
        int main = 0;
        int cross = 0;
        for (int i = 0; i < count; i++) {
            // A reversed layout starts at the top (or left) edge here; the library class starts a
            // reversed layout from the bottom (or right) edge.
            View child = getChildAt(mReverseLayout ? count - 1 - i : i);
            measureItem(child, crossAvail, crossMode, mainAvail);
            placeItem(child, main, 0);
            main += itemMainSize(child);
            cross = Math.max(cross, itemCrossSize(child));
        }
        mCrossExtent = cross;
        return main;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    /** The lowest (or highest) adapter layout position whose view is (completely) inside the padded area. */
    private int findVisible(boolean first, boolean completely) {
        if (mRecyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = canScrollVertically();
        int start = vertical ? mRecyclerView.getPaddingTop() : mRecyclerView.getPaddingLeft();
        int end = vertical ? getHeight() - mRecyclerView.getPaddingBottom()
                : getWidth() - mRecyclerView.getPaddingRight();
        int found = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childStart = vertical ? child.getTop() : child.getLeft();
            int childEnd = vertical ? child.getBottom() : child.getRight();
            boolean visible = completely ? childStart >= start && childEnd <= end
                    : childStart < end && childEnd > start;
            if (!visible) {
                continue;
            }
            int position = getPosition(child);
            if (found == RecyclerView.NO_POSITION || (first ? position < found : position > found)) {
                found = position;
            }
        }
        return found;
    }
}
