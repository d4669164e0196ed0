/*
 * Stand-in for UltimateRecyclerView's com.marshalchen.ultimaterecyclerview.UltimateRecyclerView
 * (the library is not served). A FrameLayout holding a SwipeRefreshLayout (mSwipeRefreshLayout,
 * off until setDefaultOnRefreshListener) that holds the RecyclerView (mRecyclerView), with an
 * empty view above them. The empty view comes from the layout attribute recyclerviewEmptyView
 * (or setEmptyView); it shows while the adapter has no data items, and on
 * showEmptyView/hideEmptyView. Load-more: once enabled (reenableLoadmore), when the list is
 * shown to its last row the OnLoadMoreListener gets loadMore(itemsCount, lastVisiblePosition),
 * once until the adapter's data change. setNormalHeader and setLoadMoreView give the adapter its
 * header row and footer row. The library's layout attributes are read by name: recyclerviewEmptyView,
 * recyclerviewClipToPadding, recyclerviewPadding and recyclerviewPadding{Top,Bottom,Left,Right}.
 */
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

/**
 * Every change the adapter reports runs updateHelperDisplays, which clears the in-flight load-more
 * flag and shows the empty view only while the adapter has no data items, so a loadMore call is
 * not repeated until the data change. checkLoadMore runs on each scroll, and once more, posted,
 * after reenableLoadmore. Header and footer views are handed to the adapter and the adapter is
 * then set again, so every row is rebuilt around them.
 */
public class UltimateRecyclerView extends FrameLayout {

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    protected ViewStub mEmpty;
    protected View mEmptyView;
    protected int mEmptyId;

    protected int mPadding;
    protected int mPaddingTop;
    protected int mPaddingBottom;
    protected int mPaddingLeft;
    protected int mPaddingRight;
    protected boolean mClipToPadding;

    protected RecyclerView.OnScrollListener mOnScrollListener;

    private UltimateViewAdapter mAdapter;
    private View mHeader;
    private View mLoadMoreView;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = false;
    private boolean isLoadingMore = false;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateHelperDisplays();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateHelperDisplays();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateHelperDisplays();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateHelperDisplays();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateHelperDisplays();
        }
    };

    public UltimateRecyclerView(Context context) {
        super(context);
        initViews();
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initViews();
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initViews();
    }

    /** Reads the library's attributes by name (the app's res declares them). */
    protected void initAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("recyclerviewEmptyView".equals(name)) {
                mEmptyId = attrs.getAttributeResourceValue(i, 0);
            } else if ("recyclerviewClipToPadding".equals(name)) {
                mClipToPadding = attrs.getAttributeBooleanValue(i, false);
            } else if ("recyclerviewPadding".equals(name)) {
                mPadding = dimension(attrs, i);
                mPaddingTop = mPadding;
                mPaddingBottom = mPadding;
                mPaddingLeft = mPadding;
                mPaddingRight = mPadding;
            } else if ("recyclerviewPaddingTop".equals(name)) {
                mPaddingTop = dimension(attrs, i);
            } else if ("recyclerviewPaddingBottom".equals(name)) {
                mPaddingBottom = dimension(attrs, i);
            } else if ("recyclerviewPaddingLeft".equals(name)) {
                mPaddingLeft = dimension(attrs, i);
            } else if ("recyclerviewPaddingRight".equals(name)) {
                mPaddingRight = dimension(attrs, i);
            }
        }
    }

    private int dimension(AttributeSet attrs, int index) {
        int attrId = attrs.getAttributeNameResource(index);
        if (attrId == 0) {
            return 0;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{attrId});
        try {
            return a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * This stub builds its views here in code, with no layout resource; the library instead
     * inflates its own layout and finds the list and refresh layout in it.
     */
    protected void initViews() {
        Context context = getContext();
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setEnabled(false);

        mRecyclerView.setClipToPadding(mClipToPadding);
        mRecyclerView.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

        setDefaultScrollListener();

        installEmptyView(mEmptyId);
    }

    private void installEmptyView(int emptyResourceId) {
        if (mEmptyView != null) {
            removeView(mEmptyView);
            mEmptyView = null;
        }
        if (mEmpty != null && mEmpty.getParent() == this) {
            removeView(mEmpty);
        }
        mEmptyId = emptyResourceId;
        mEmpty = new ViewStub(getContext());
        addView(mEmpty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mEmptyId != 0) {
            mEmpty.setLayoutResource(mEmptyId);
            mEmptyView = mEmpty.inflate();
            mEmpty.setVisibility(View.GONE);
        }
    }

    /** The scroll listener that watches for the list being shown to its end. */
    protected void setDefaultScrollListener() {
        if (mOnScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mOnScrollListener);
        }
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        };
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    private final Runnable checkLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            checkLoadMore();
        }
    };

    private void checkLoadMore() {
        if (!loadMoreEnabled || isLoadingMore || onLoadMoreListener == null || mAdapter == null
                || mRecyclerView == null) {
            return;
        }
        int itemsCount = mAdapter.getItemCount();
        int lastVisible = findLastVisiblePosition();
        if (itemsCount > 0 && lastVisible != RecyclerView.NO_POSITION && lastVisible >= itemsCount - 1) {
            isLoadingMore = true;
            onLoadMoreListener.loadMore(itemsCount, lastVisible);
        }
    }

    /** The highest adapter position among the item views inside the list's visible area. */
    private int findLastVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null || mRecyclerView.getWidth() == 0 || mRecyclerView.getHeight() == 0) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = layoutManager.canScrollVertically();
        int end = vertical ? mRecyclerView.getHeight() : mRecyclerView.getWidth();
        int found = RecyclerView.NO_POSITION;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int childStart = vertical ? child.getTop() : child.getLeft();
            int childEnd = vertical ? child.getBottom() : child.getRight();
            if (childStart < end && childEnd >= 0) {
                found = Math.max(found, mRecyclerView.getChildAdapterPosition(child));
            }
        }
        return found;
    }

    private void updateHelperDisplays() {
        isLoadingMore = false;
        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getAdapterItemCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            if (mHeader != null) {
                adapter.setCustomHeaderView(mHeader);
            }
            if (mLoadMoreView != null && adapter.getCustomLoadMoreView() == null) {
                adapter.setCustomLoadMoreView(mLoadMoreView);
            }
            adapter.registerAdapterDataObserver(dataObserver);
        }
        mRecyclerView.setAdapter(adapter);
        setRefreshing(false);
        if (adapter == null || adapter.getAdapterItemCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /** Rebuilds every row, for when the header or footer view itself was replaced. */
    private void reattachAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    /** Scrolls so that the item at {@code position} is at the top of the list. */
    public void scrollVerticallyToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        View target = layoutManager != null ? layoutManager.findViewByPosition(position) : null;
        if (target != null && layoutManager.canScrollVertically() && !mRecyclerView.isLayoutRequested()) {
            mRecyclerView.scrollBy(0, target.getTop() - mRecyclerView.getPaddingTop());
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /** Makes {@code view} the list's first row (the adapter's header). */
    public void setNormalHeader(View view) {
        mHeader = view;
        if (mAdapter != null) {
            mAdapter.setCustomHeaderView(view);
            reattachAdapter();
        }
    }

    public void setLoadMoreView(int layoutRes) {
        setLoadMoreView(layoutRes != 0 ? LayoutInflater.from(getContext()).inflate(layoutRes, null) : null);
    }

    /** The footer row's view; it goes to an adapter that has none yet. */
    public void setLoadMoreView(View view) {
        mLoadMoreView = view;
        if (mAdapter != null && view != null && mAdapter.getCustomLoadMoreView() == null) {
            mAdapter.setCustomLoadMoreView(view);
            reattachAdapter();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void reenableLoadmore() {
        loadMoreEnabled = true;
        isLoadingMore = false;
        if (mAdapter != null && mLoadMoreView != null && mAdapter.getCustomLoadMoreView() == null) {
            mAdapter.setCustomLoadMoreView(mLoadMoreView);
            reattachAdapter();
        }
        post(checkLoadMoreRunnable);
    }

    public void disableLoadmore() {
        loadMoreEnabled = false;
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setOnRefreshListener(listener);
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    public void setEmptyView(int emptyResourceId) {
        installEmptyView(emptyResourceId);
        updateHelperDisplays();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void showEmptyView() {
        if (mEmptyView != null) {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmptyView() {
        if (mEmptyView != null) {
            mEmpty.setVisibility(View.GONE);
        }
    }
}
