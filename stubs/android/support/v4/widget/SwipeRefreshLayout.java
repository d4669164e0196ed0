/*
 * Stand-in for android.support.v4.widget.SwipeRefreshLayout (support-v4 25.x), which no registry
 * here serves. A FrameLayout around one content view. When the content cannot scroll further up,
 * a downward drag longer than the trigger distance shows the spinner and calls the
 * OnRefreshListener, as the real one does on a user pull; setRefreshing only shows or hides the
 * spinner and never calls the listener.
 */
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = .5f;
    private static final int DEFAULT_CIRCLE_TARGET_DP = 64;
    private static final int CIRCLE_DIAMETER_DP = 40;

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private final ProgressBar mSpinner;
    private final int mTouchSlop;
    private final float mTotalDragDistance;
    private float mInitialDownY;
    private boolean mIsBeingDragged;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTotalDragDistance = DEFAULT_CIRCLE_TARGET_DP * density;
        int diameter = (int) (CIRCLE_DIAMETER_DP * density);
        mSpinner = new ProgressBar(context);
        mSpinner.setIndeterminate(true);
        mSpinner.setVisibility(View.GONE);
        addView(mSpinner, new LayoutParams(diameter, diameter, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, false);
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        mSpinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        if (refreshing) {
            mSpinner.bringToFront();
        }
        if (refreshing && notify && mListener != null) {
            mListener.onRefresh();
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            // This calls Context.getColor, which exists only from API 23 on. The library goes
            // through ContextCompat and also works on older releases.
            colors[i] = getContext().getColor(colorResIds[i]);
        }
        setColorSchemeColors(colors);
    }

    public void setColorSchemeColors(int... colors) {
        // Only the first color tints the spinner, whereas the library cycles through every color
        // given.
        if (colors.length > 0) {
            mSpinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    /** Moves the spinner's resting point to {@code end} pixels from the top. */
    public void setProgressViewEndTarget(boolean scale, int end) {
        // The scale argument is ignored here. In the library it makes the spinner grow as it is
        // pulled in.
        LayoutParams lp = (LayoutParams) mSpinner.getLayoutParams();
        lp.topMargin = Math.max(0, end - lp.height);
        mSpinner.setLayoutParams(lp);
    }

    /** The content view: the first child that is not the spinner. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mSpinner) {
                return child;
            }
        }
        return null;
    }

    public boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && ev.getY() - mInitialDownY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            // Nothing moves while the finger is down. The library moves the spinner down with the
            // finger and draws its arrow as the pull grows.
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && ev.getY() - mInitialDownY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    float overscroll = (ev.getY() - mInitialDownY - mTouchSlop) * DRAG_RATE;
                    if (overscroll > mTotalDragDistance) {
                        setRefreshing(true, true);
                    }
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                return false;
        }
        return true;
    }
}
