/*
 * Stand-in for android.support.v7.widget.RecyclerView (recyclerview-v7 25.x), which no registry
 * here serves. On layout it asks its Adapter for one ViewHolder per item (onCreateViewHolder by
 * view type, holders reused by type when the data change), binds each position
 * (onBindViewHolder), and has its LayoutManager measure and place the item views as children,
 * with the ItemDecorations' offsets around them and their drawing before and after the items.
 * A drag along the layout's orientation, scrollBy, scrollToPosition and smoothScrollToPosition
 * move the items and tell the OnScrollListeners. There is no view recycling beyond that reuse and
 * no item animation.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private static final String TAG = "RecyclerView";

    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    /**
     * The library starts with a DefaultItemAnimator. Here the animator is null until one is set,
     * and any animator that is set is never used.
     */
    private ItemAnimator mItemAnimator;
    /**
     * The library uses this flag to avoid requesting layout on item changes. Here it is only
     * stored, and every adapter change still requests layout.
     */
    private boolean mHasFixedSize;
    private final State mState = new State();
    private final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private OnScrollListener mScrollListener;
    private final RecyclerViewDataObserver mObserver = new RecyclerViewDataObserver();

    /** The bound holders, in adapter-position order; holder i's view is child i. */
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    /** Set when items were added, removed, moved or all changed: every position is rebuilt. */
    private boolean mStructureChanged;
    /** Positions whose content changed, each with its payloads (an empty list means a full bind). */
    private final SparseArray<List<Object>> mChangedItems = new SparseArray<>();
    private boolean mInUpdate;
    private boolean mItemsChangedSinceLayout;

    /** How far the items are scrolled along the layout's orientation, in pixels. */
    private int mScrollOffset;
    /** Length of all items along the orientation, padding included, from the last layout. */
    private int mContentExtent;
    private int mPendingScrollPosition = NO_POSITION;
    private boolean mLaidOut;

    private int mScrollState = SCROLL_STATE_IDLE;
    private final int mTouchSlop;
    private int mInitialTouch;
    private int mLastTouch;

    private final Rect mTempRect = new Rect();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(true);
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAllHolders();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        mScrollOffset = 0;
        markStructureChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        removeAllHolders();
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout
                        + " is already attached to a RecyclerView: " + layout.mRecyclerView);
            }
            layout.mRecyclerView = this;
        }
        mScrollOffset = 0;
        markStructureChanged();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    /** Kept for callers; items here appear and go without animation. */
    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    // ---- item decorations ----

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        setWillNotDraw(false);
        if (index < 0) {
            mItemDecorations.add(decor);
        } else {
            mItemDecorations.add(index, decor);
        }
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
        requestLayout();
    }

    /** Sums every decoration's offsets for one item view and keeps them in its LayoutParams. */
    Rect getItemDecorInsets(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        for (ItemDecoration decor : mItemDecorations) {
            mTempRect.set(0, 0, 0, 0);
            decor.getItemOffsets(mTempRect, child, this, mState);
            insets.left += mTempRect.left;
            insets.top += mTempRect.top;
            insets.right += mTempRect.right;
            insets.bottom += mTempRect.bottom;
        }
        return insets;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    // ---- holders and positions ----

    public ViewHolder getChildViewHolder(View child) {
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return getChildViewHolderInt(child);
    }

    static ViewHolder getChildViewHolderInt(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder != null ? holder.getAdapterPosition() : NO_POSITION;
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder != null ? holder.getLayoutPosition() : NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (ViewHolder holder : mHolders) {
            if (holder.getAdapterPosition() == position) {
                return holder;
            }
        }
        return null;
    }

    private void removeAllHolders() {
        for (ViewHolder holder : mHolders) {
            holder.mOwnerRecyclerView = null;
            holder.mPosition = NO_POSITION;
            holder.mAdapterPosition = NO_POSITION;
        }
        mHolders.clear();
        mState.mItemCount = 0;
        removeAllViews();
    }

    private void markStructureChanged() {
        mStructureChanged = true;
        mChangedItems.clear();
        scheduleUpdate();
    }

    private void markItemsChanged(int start, int count, Object payload) {
        if (mStructureChanged) {
            return;
        }
        for (int pos = start; pos < start + count; pos++) {
            List<Object> payloads = mChangedItems.get(pos);
            if (payloads == null) {
                payloads = new ArrayList<>();
                mChangedItems.put(pos, payloads);
                if (payload != null) {
                    payloads.add(payload);
                }
            } else if (payload == null) {
                payloads.clear();
            } else if (!payloads.isEmpty()) {
                payloads.add(payload);
            }
        }
        scheduleUpdate();
    }

    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };

    private void scheduleUpdate() {
        if (mInUpdate) {
            post(mUpdateRunnable);
        } else {
            requestLayout();
        }
    }

    /** Brings the child views in line with the adapter: creates, reuses, binds and drops holders. */
    private void updateItems() {
        if (mAdapter == null || mLayout == null || (!mStructureChanged && mChangedItems.size() == 0)) {
            return;
        }
        mInUpdate = true;
        try {
            if (mStructureChanged) {
                mStructureChanged = false;
                mChangedItems.clear();
                rebuildHolders();
            } else {
                SparseArray<List<Object>> changed = mChangedItems.clone();
                mChangedItems.clear();
                for (int i = 0; i < changed.size(); i++) {
                    int pos = changed.keyAt(i);
                    if (pos >= 0 && pos < mHolders.size()) {
                        bindHolder(mHolders.get(pos), pos, changed.valueAt(i));
                    }
                }
            }
            mItemsChangedSinceLayout = true;
        } finally {
            mInUpdate = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void rebuildHolders() {
        int count = mAdapter.getItemCount();
        SparseArray<ArrayDeque<ViewHolder>> spare = new SparseArray<>();
        for (ViewHolder holder : mHolders) {
            ArrayDeque<ViewHolder> queue = spare.get(holder.mItemViewType);
            if (queue == null) {
                queue = new ArrayDeque<>();
                spare.put(holder.mItemViewType, queue);
            }
            queue.add(holder);
        }
        ArrayList<ViewHolder> next = new ArrayList<>(count);
        for (int pos = 0; pos < count; pos++) {
            int type = mAdapter.getItemViewType(pos);
            ArrayDeque<ViewHolder> queue = spare.get(type);
            ViewHolder holder = queue != null ? queue.poll() : null;
            if (holder == null) {
                holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
            }
            next.add(holder);
        }
        for (int i = 0; i < spare.size(); i++) {
            for (ViewHolder unused : spare.valueAt(i)) {
                removeViewInLayout(unused.itemView);
                unused.mOwnerRecyclerView = null;
                unused.mPosition = NO_POSITION;
                unused.mAdapterPosition = NO_POSITION;
            }
        }
        // Re-order the kept views without taking them out of the window, then add the new ones.
        ArrayList<View> kept = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            kept.add(getChildAt(i));
        }
        detachAllViewsFromParent();
        mHolders.clear();
        for (int pos = 0; pos < next.size(); pos++) {
            ViewHolder holder = next.get(pos);
            View view = holder.itemView;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            LayoutParams lp;
            if (params == null) {
                lp = mLayout.generateDefaultLayoutParams();
            } else if (params instanceof LayoutParams) {
                lp = (LayoutParams) params;
            } else {
                lp = mLayout.generateLayoutParams(params);
            }
            lp.mViewHolder = holder;
            holder.mOwnerRecyclerView = this;
            mHolders.add(holder);
            if (kept.contains(view)) {
                attachViewToParent(view, pos, lp);
            } else {
                addViewInLayout(view, pos, lp, true);
            }
        }
        invalidate();
        for (int pos = 0; pos < mHolders.size(); pos++) {
            bindHolder(mHolders.get(pos), pos, Collections.emptyList());
        }
        mState.mItemCount = mHolders.size();
    }

    @SuppressWarnings("unchecked")
    private void bindHolder(ViewHolder holder, int position, List<Object> payloads) {
        holder.mPosition = position;
        holder.mAdapterPosition = position;
        if (mAdapter.hasStableIds()) {
            holder.mItemId = mAdapter.getItemId(position);
        }
        mAdapter.onBindViewHolder(holder, position, payloads);
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        updateItems();
        boolean vertical = mLayout.canScrollVertically();
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int mainAvail = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? 0
                : Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);
        int content = mLayout.arrange(crossAvail, crossMode, mainAvail);
        int main = resolveSize(content + mainPadding, mainSpec);
        int cross = resolveSize(mLayout.mCrossExtent + crossPadding, crossSpec);
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            Log.e(TAG, "No layout manager attached; skipping layout");
            return;
        }
        updateItems();
        boolean vertical = mLayout.canScrollVertically();
        int width = r - l;
        int height = b - t;
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainSize = vertical ? height : width;
        int crossSize = vertical ? width : height;
        mContentExtent = mLayout.arrange(Math.max(0, crossSize - crossPadding), MeasureSpec.EXACTLY,
                Math.max(0, mainSize - mainPadding)) + mainPadding;
        mLaidOut = true;
        int oldOffset = mScrollOffset;
        mScrollOffset = clampOffset(mScrollOffset);
        if (mPendingScrollPosition != NO_POSITION) {
            int target = mPendingScrollPosition;
            mPendingScrollPosition = NO_POSITION;
            mScrollOffset = offsetToShow(target);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect frame = ((LayoutParams) child.getLayoutParams()).mFrame;
            if (vertical) {
                child.layout(frame.left, frame.top - mScrollOffset, frame.right, frame.bottom - mScrollOffset);
            } else {
                child.layout(frame.left - mScrollOffset, frame.top, frame.right - mScrollOffset, frame.bottom);
            }
        }
        if (mItemsChangedSinceLayout || oldOffset != mScrollOffset) {
            mItemsChangedSinceLayout = false;
            dispatchOnScrolled(vertical ? 0 : mScrollOffset - oldOffset, vertical ? mScrollOffset - oldOffset : 0);
        }
    }

    private int getMainSize() {
        return mLayout.canScrollVertically() ? getHeight() : getWidth();
    }

    private int clampOffset(int offset) {
        return Math.max(0, Math.min(offset, mContentExtent - getMainSize()));
    }

    /** The scroll offset at which the item at {@code position} is fully in view, moving as little as possible. */
    private int offsetToShow(int position) {
        View child = position >= 0 && position < mHolders.size() ? mHolders.get(position).itemView : null;
        if (child == null) {
            return mScrollOffset;
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        boolean vertical = mLayout.canScrollVertically();
        int start = lp.mItemMainStart;
        int end = vertical
                ? lp.mFrame.bottom + lp.bottomMargin + lp.mDecorInsets.bottom - getPaddingTop()
                : lp.mFrame.right + lp.rightMargin + lp.mDecorInsets.right - getPaddingLeft();
        int visible = getMainSize() - (vertical ? getPaddingTop() + getPaddingBottom()
                : getPaddingLeft() + getPaddingRight());
        int offset = mScrollOffset;
        if (start < offset || end - start > visible) {
            offset = start;
        } else if (end > offset + visible) {
            offset = end - visible;
        }
        return clampOffset(offset);
    }

    // ---- scrolling ----

    public void scrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.scrollToPosition(position);
        }
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.smoothScrollToPosition(this, mState, position);
        }
    }

    /** Used by LayoutManager.scrollToPosition: shows the item now if laid out, else after layout. */
    void jumpToPosition(int position) {
        if (!mLaidOut || mStructureChanged || isLayoutRequested()) {
            mPendingScrollPosition = position;
            requestLayout();
            return;
        }
        scrollByInternal(offsetToShow(position) - mScrollOffset);
    }

    @Override
    public void scrollTo(int x, int y) {
        Log.w(TAG, "RecyclerView does not support scrolling to an absolute position. "
                + "Use scrollToPosition instead");
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout != null) {
            scrollByInternal(mLayout.canScrollVertically() ? y : x);
        }
    }

    /** Scrolls the items by up to {@code delta} pixels and returns how far they moved. */
    private int scrollByInternal(int delta) {
        int target = clampOffset(mScrollOffset + delta);
        int moved = target - mScrollOffset;
        if (moved == 0) {
            return 0;
        }
        mScrollOffset = target;
        boolean vertical = mLayout.canScrollVertically();
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical) {
                getChildAt(i).offsetTopAndBottom(-moved);
            } else {
                getChildAt(i).offsetLeftAndRight(-moved);
            }
        }
        invalidate();
        awakenScrollBars();
        dispatchOnScrolled(vertical ? 0 : moved, vertical ? moved : 0);
        return moved;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return mLayout != null && mLayout.canScrollVertically() ? mScrollOffset : 0;
    }

    @Override
    public int computeVerticalScrollRange() {
        return mLayout != null && mLayout.canScrollVertically() ? mContentExtent : 0;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return mLayout != null && mLayout.canScrollVertically() ? getHeight() : 0;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mScrollOffset : 0;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mContentExtent : 0;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return mLayout != null && mLayout.canScrollHorizontally() ? getWidth() : 0;
    }

    public int getScrollState() {
        return mScrollState;
    }

    void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        onScrollStateChanged(state);
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(this, state);
        }
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    private void dispatchOnScrolled(int dx, int dy) {
        onScrolled(dx, dy);
        if (mScrollListener != null) {
            mScrollListener.onScrolled(this, dx, dy);
        }
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    public void onScrollStateChanged(int state) {
    }

    public void onScrolled(int dx, int dy) {
    }

    @Deprecated
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    private int touchCoordinate(MotionEvent e) {
        return (int) (mLayout.canScrollVertically() ? e.getY() : e.getX());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialTouch = mLastTouch = touchCoordinate(e);
                startNestedScroll(scrollAxis());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING
                        && Math.abs(touchCoordinate(e) - mInitialTouch) > mTouchSlop) {
                    mLastTouch = touchCoordinate(e);
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        // Only one pointer is followed. The library also handles ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP and switches to the remaining pointer.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialTouch = mLastTouch = touchCoordinate(e);
                startNestedScroll(scrollAxis());
                break;
            case MotionEvent.ACTION_MOVE: {
                int coordinate = touchCoordinate(e);
                // The library subtracts the touch slop from the first dragged distance. Suppose
                // the drag starts here rather than in onInterceptTouchEvent. Then mLastTouch still
                // holds the down coordinate, so the slop distance is scrolled too.
                if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(coordinate - mInitialTouch) > mTouchSlop) {
                    startDrag();
                }
                int moved = 0;
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    moved = dragBy(mLastTouch - coordinate);
                }
                mLastTouch = coordinate - moved;
                break;
            }
            // Lifting the finger ends the scroll at once. The library would fling with the tracked
            // velocity and stay in SETTLING while the fling runs.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    private int scrollAxis() {
        return mLayout.canScrollVertically() ? View.SCROLL_AXIS_VERTICAL : View.SCROLL_AXIS_HORIZONTAL;
    }

    private final int[] mNestedConsumed = new int[2];
    private final int[] mNestedOffset = new int[2];

    /**
     * Scrolls by a finger movement, offering it first to nested-scrolling parents and handing
     * them what the items could not take. Returns how far the parents moved this view, by which
     * the next touch coordinate is off.
     */
    private int dragBy(int delta) {
        boolean vertical = mLayout.canScrollVertically();
        int axis = vertical ? 1 : 0;
        mNestedConsumed[0] = mNestedConsumed[1] = 0;
        mNestedOffset[0] = mNestedOffset[1] = 0;
        if (dispatchNestedPreScroll(vertical ? 0 : delta, vertical ? delta : 0, mNestedConsumed, mNestedOffset)) {
            delta -= mNestedConsumed[axis];
        }
        int moved = mNestedOffset[axis];
        int consumed = scrollByInternal(delta);
        int unconsumed = delta - consumed;
        mNestedOffset[0] = mNestedOffset[1] = 0;
        if (dispatchNestedScroll(vertical ? 0 : consumed, vertical ? consumed : 0,
                vertical ? 0 : unconsumed, vertical ? unconsumed : 0, mNestedOffset)) {
            moved += mNestedOffset[axis];
        }
        return moved;
    }

    private void startDrag() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        if (mLayout == null) {
            throw new IllegalStateException("RecyclerView has no LayoutManager");
        }
        return mLayout.generateDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return mLayout != null ? mLayout.generateLayoutParams(p) : new LayoutParams(p);
    }

    // ---- nested types ----

    /** Layout parameters of an item view; they also carry its holder and decoration offsets. */
    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();
        /** The item view's frame in unscrolled content coordinates, padding included. */
        final Rect mFrame = new Rect();
        /** Where the item's slot (decoration and margins included) starts along the orientation. */
        int mItemMainStart;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.LayoutParams) source);
        }

        public int getViewAdapterPosition() {
            return mViewHolder != null ? mViewHolder.getAdapterPosition() : NO_POSITION;
        }

        public int getViewLayoutPosition() {
            return mViewHolder != null ? mViewHolder.getLayoutPosition() : NO_POSITION;
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }

    /** An item view and what the adapter keeps about it, bound to one position at a time. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mAdapterPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        long mItemId = NO_ID;
        RecyclerView mOwnerRecyclerView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The item's position in the adapter, following notified inserts and removals; NO_POSITION if unknown. */
        public final int getAdapterPosition() {
            return mOwnerRecyclerView == null ? NO_POSITION : mAdapterPosition;
        }

        /** The position the item had at the last layout. */
        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }

        @Override
        public String toString() {
            return "ViewHolder{" + Integer.toHexString(hashCode()) + " position=" + mPosition
                    + " id=" + mItemId + " type=" + mItemViewType + "}";
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        /**
         * The library throws IllegalStateException when this is called while observers are
         * registered. This stub just stores the flag.
         */
        public void setHasStableIds(boolean hasStableIds) {
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /** Turns adapter notifications into pending work for the next layout and keeps adapter positions current. */
    private class RecyclerViewDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            for (ViewHolder holder : mHolders) {
                holder.mAdapterPosition = NO_POSITION;
            }
            markStructureChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            markItemsChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            for (ViewHolder holder : mHolders) {
                if (holder.mAdapterPosition >= positionStart) {
                    holder.mAdapterPosition += itemCount;
                }
            }
            markStructureChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            for (ViewHolder holder : mHolders) {
                if (holder.mAdapterPosition >= positionStart + itemCount) {
                    holder.mAdapterPosition -= itemCount;
                } else if (holder.mAdapterPosition >= positionStart) {
                    holder.mAdapterPosition = NO_POSITION;
                }
            }
            markStructureChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (ViewHolder holder : mHolders) {
                int pos = holder.mAdapterPosition;
                if (pos == NO_POSITION) {
                    continue;
                }
                if (pos >= fromPosition && pos < fromPosition + itemCount) {
                    holder.mAdapterPosition = pos + (toPosition - fromPosition);
                } else if (fromPosition < toPosition && pos >= fromPosition + itemCount && pos < toPosition + itemCount) {
                    holder.mAdapterPosition = pos - itemCount;
                } else if (toPosition < fromPosition && pos >= toPosition && pos < fromPosition) {
                    holder.mAdapterPosition = pos + itemCount;
                }
            }
            markStructureChanged();
        }
    }

    /**
     * Places the item views. This base lays them one after another along the scrolling direction
     * (top to bottom when canScrollVertically, else left to right); LinearLayoutManager,
     * GridLayoutManager and StaggeredGridLayoutManager choose the direction and the arrangement.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        /** Width of the items across the scrolling direction from the last arrangement, padding excluded. */
        int mCrossExtent;

        public abstract LayoutParams generateDefaultLayoutParams();

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            if (lp instanceof LayoutParams) {
                return new LayoutParams((LayoutParams) lp);
            } else if (lp instanceof MarginLayoutParams) {
                return new LayoutParams((MarginLayoutParams) lp);
            }
            return new LayoutParams(lp);
        }

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.jumpToPosition(position);
            }
        }

        /**
         * The library's base LayoutManager only logs an error here, and LinearLayoutManager
         * animates the scroll. This stub jumps at once, switching to SETTLING and back to IDLE
         * within the call.
         */
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            recyclerView.setScrollState(SCROLL_STATE_SETTLING);
            recyclerView.jumpToPosition(position);
            recyclerView.setScrollState(SCROLL_STATE_IDLE);
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (getPosition(child) == position) {
                    return child;
                }
            }
            return null;
        }

        public int getWidth() {
            return mRecyclerView != null ? mRecyclerView.getWidth() : 0;
        }

        public int getHeight() {
            return mRecyclerView != null ? mRecyclerView.getHeight() : 0;
        }

        /**
         * Measures every item view and records its frame; returns the items' length along the
         * scrolling direction (padding excluded) and sets mCrossExtent.
         */
        int arrange(int crossAvail, int crossMode, int mainAvail) {
            // The library's base LayoutManager lays out no children and logs that onLayoutChildren
            // must be overridden. This base stacks every item instead.
            int main = 0;
            int cross = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                measureItem(child, crossAvail, crossMode, mainAvail);
                placeItem(child, main, 0);
                main += itemMainSize(child);
                cross = Math.max(cross, itemCrossSize(child));
            }
            mCrossExtent = cross;
            return main;
        }

        /**
         * Measures an item view inside a slot {@code crossAvail} wide across the scrolling
         * direction; along it, a fixed size is kept, MATCH_PARENT takes {@code mainAvail} when
         * known, and anything else is measured unbounded.
         */
        void measureItem(View child, int crossAvail, int crossMode, int mainAvail) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsets(child);
            boolean vertical = canScrollVertically();
            int crossUsed = vertical ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                    : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            int mainUsed = vertical ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                    : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int crossSpec = ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(crossAvail, crossMode),
                    crossUsed, vertical ? lp.width : lp.height);
            int mainDim = vertical ? lp.height : lp.width;
            int mainSpec;
            if (mainDim >= 0) {
                mainSpec = MeasureSpec.makeMeasureSpec(mainDim, MeasureSpec.EXACTLY);
            } else if (mainDim == ViewGroup.LayoutParams.MATCH_PARENT && mainAvail > 0) {
                mainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mainAvail - mainUsed), MeasureSpec.EXACTLY);
            } else {
                mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(vertical ? crossSpec : mainSpec, vertical ? mainSpec : crossSpec);
        }

        /** Re-measures an item view to fill exactly {@code slot} pixels (decoration and margins included) along the scrolling direction. */
        void remeasureItemMain(View child, int slot) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            boolean vertical = canScrollVertically();
            int mainUsed = vertical ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                    : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int mainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, slot - mainUsed), MeasureSpec.EXACTLY);
            int crossSpec = MeasureSpec.makeMeasureSpec(vertical ? child.getMeasuredWidth() : child.getMeasuredHeight(),
                    MeasureSpec.EXACTLY);
            child.measure(vertical ? crossSpec : mainSpec, vertical ? mainSpec : crossSpec);
        }

        /** The item's slot length along the scrolling direction: view, margins and decoration. */
        int itemMainSize(View child) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            return canScrollVertically()
                    ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom
                    : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + insets.left + insets.right;
        }

        /** The item's slot width across the scrolling direction: view, margins and decoration. */
        int itemCrossSize(View child) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            return canScrollVertically()
                    ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + insets.left + insets.right
                    : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
        }

        /** Records the frame of an item whose slot starts at {@code mainStart} / {@code crossStart} (padding excluded). */
        void placeItem(View child, int mainStart, int crossStart) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            RecyclerView rv = mRecyclerView;
            int left;
            int top;
            if (canScrollVertically()) {
                left = rv.getPaddingLeft() + crossStart + insets.left + lp.leftMargin;
                top = rv.getPaddingTop() + mainStart + insets.top + lp.topMargin;
            } else {
                left = rv.getPaddingLeft() + mainStart + insets.left + lp.leftMargin;
                top = rv.getPaddingTop() + crossStart + insets.top + lp.topMargin;
            }
            lp.mItemMainStart = mainStart;
            lp.mFrame.set(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            onDraw(c, parent);
        }

        @Deprecated
        public void onDraw(Canvas c, RecyclerView parent) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            onDrawOver(c, parent);
        }

        @Deprecated
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }

        @Deprecated
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            getItemOffsets(outRect, ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Animates item changes in the real library; kept here only so callers can set or clear one. */
    public abstract static class ItemAnimator {
    }
}
