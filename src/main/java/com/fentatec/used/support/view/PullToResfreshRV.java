package com.fentatec.used.support.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.strings.codec.runtime.util.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.SystemUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PullToResfreshRV extends UltimateRecyclerView implements NestedScrollingParent {

    public interface MyNestScrollListener {

        void nestScroll(int translationY);

        void finalFling(boolean needHide);

        void scrollStop();
    }

    public PullToResfreshRV(Context context) {
        super(context);
    }

    public PullToResfreshRV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToResfreshRV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    NestedScrollingParentHelper mParentHelper;
    public PtrFrameLayout mPtrFrameLayout;
    public int transYLimit = 0;
    private boolean needNestScrooll = false;
    private MyNestScrollListener myNestScrollListener;
    private boolean shouldAlwaysNest = true;
    private TextView tvEmpty;
    private TextView btnReload;

    @Override
    protected void initViews() {
        mParentHelper = new NestedScrollingParentHelper(this);
        mRecyclerView = (RecyclerView) ((LayoutInflater) getContext().getSystemService(StringDecoder.decode(""))).inflate(R.layout.rv_pull, this).findViewById(R.id.ultimate_list);
        mEmpty = new ViewStub(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SystemUtils.dpToPx(getContext(), 200.0f), SystemUtils.dpToPx(getContext(), 60.0f));
        params.gravity = Gravity.CENTER;
        addView(mEmpty, params);
        mEmpty.setLayoutResource(mEmptyId);
        mSwipeRefreshLayout = null;
        if (mRecyclerView != null) {
            mRecyclerView.setClipToPadding(mClipToPadding);
            if (mPadding != -1.1f) {
                mRecyclerView.setPadding(mPadding, mPadding, mPadding, mPadding);
            } else {
                mRecyclerView.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
            }
        }

        setDefaultScrollListener();

        if (mEmptyId != 0) {
            mEmptyView = mEmpty.inflate();
            tvEmpty = (TextView) mEmptyView.findViewById(R.id.tv_empty);
            btnReload = (TextView) mEmptyView.findViewById(R.id.btn_reload);
            btnReload.setOnClickListener(v -> mPtrFrameLayout.autoRefresh());
            mEmpty.setVisibility(View.GONE);
        }

        setCustomSwipeToRefresh();
    }

    public void setCustomSwipeToRefresh() {

        mPtrFrameLayout = (PtrFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        mPtrFrameLayout.setResistance(1.7f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrameLayout.setDurationToClose(200);
        mPtrFrameLayout.setDurationToCloseHeader(1000);
        mPtrFrameLayout.setPullToRefresh(false);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);

    }

    public void showEmpty(boolean show) {
        mEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showMyEmptyView() {
        if (tvEmpty != null) {
            tvEmpty.setText(StringDecoder.decode(""));
            btnReload.setVisibility(GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void showErrView() {
        if (tvEmpty != null) {
            tvEmpty.setText(StringDecoder.decode(""));
            btnReload.setVisibility(VISIBLE);
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void setNeedNestScrooll(boolean needNestScrooll) {
        this.needNestScrooll = needNestScrooll;
    }

    public boolean isShouldAlwaysNest() {
        return shouldAlwaysNest;
    }

    public void setShouldAlwaysNest(boolean shouldAlwaysNest) {
        this.shouldAlwaysNest = shouldAlwaysNest;
    }

    public void setMyNestScrollListener(MyNestScrollListener myNestScrollListener) {
        this.myNestScrollListener = myNestScrollListener;
    }

    public int getTransYLimit() {
        return transYLimit;
    }

    public void setTransYLimit(int transYLimit) {
        this.transYLimit = transYLimit;
    }

    public boolean touch = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touch) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return true;
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        if (needNestScrooll && mParentHelper != null)
            mParentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (needNestScrooll && mParentHelper != null) {
            float translationY = getTranslationY();
            if (dy > 0) {
                if (translationY >= transYLimit) {
                    if (translationY - dy < transYLimit) {
                        if (myNestScrollListener != null)
                            myNestScrollListener.nestScroll(transYLimit);
                        consumed[1] = (int) (transYLimit - translationY);
                    } else {
                        if (myNestScrollListener != null)
                            myNestScrollListener.nestScroll((int) (translationY - dy));
                        consumed[1] = dy;
                    }
                }
            } else if (dy <= 0 && (shouldAlwaysNest || mRecyclerView.computeVerticalScrollOffset() == 0) && translationY < 0) {
                if (translationY - dy > 0) {
                    if (myNestScrollListener != null)
                        myNestScrollListener.nestScroll(0);
                    consumed[1] = (int) (-translationY);
                } else {
                    if (myNestScrollListener != null)
                        myNestScrollListener.nestScroll((int) (translationY - dy));
                    consumed[1] = dy;
                }
            }
        }
    }

    public boolean canRefresh() {
        if (!needNestScrooll)
            return true;
        return getTranslationY() == 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return true;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onStopNestedScroll(View child) {
        if (needNestScrooll && mParentHelper != null)
            mParentHelper.onStopNestedScroll(child);
    }

    @Override
    public boolean onNestedPrePerformAccessibilityAction(View target, int action, Bundle args) {
        return false;
    }
}
