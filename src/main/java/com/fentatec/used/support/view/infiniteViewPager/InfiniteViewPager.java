package com.fentatec.used.support.view.infiniteViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager for an InfinitePagerAdapter that can turn to the next page by itself every few
 * seconds (a banner).
 */
public class InfiniteViewPager extends ViewPager {

    private int autoScrollTime = 3000;
    private boolean autoScrolling;

    /**
     * The task posts itself again after every run, so one post keeps the pages turning until
     * autoScrolling is false.
     */
    private final Runnable nextPageTask = new Runnable() {
        @Override
        public void run() {
            // This stops a run that was already queued when stopAutoScroll ran.
            if (!autoScrolling) {
                return;
            }
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // After the last page this wraps to 0. With one page or none, nothing turns, but
                // the task keeps running.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, autoScrollTime);
        }
    };

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the time in milliseconds each page stays before the next one is shown. */
    public void setAutoScrollTime(int autoScrollTime) {
        this.autoScrollTime = autoScrollTime;
    }

    /** Starts (or restarts) turning the pages; the first turn comes after one interval. */
    public void startAutoScroll() {
        // The old task is removed first, so there is at most one pending task and repeated starts
        // don't make the pages turn faster.
        removeCallbacks(nextPageTask);
        autoScrolling = true;
        postDelayed(nextPageTask, autoScrollTime);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(nextPageTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoScrolling stays true here, so onAttachedToWindow restarts the turning when the view
        // comes back.
        removeCallbacks(nextPageTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            startAutoScroll();
        }
    }
}
