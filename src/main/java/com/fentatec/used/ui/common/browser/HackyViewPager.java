/*
 * ViewPager that can be locked so it neither intercepts nor handles touch events, leaving every
 * gesture to the child view. setLocked can flip this at any time, and interception errors thrown
 * by the superclass are swallowed.
 */
package com.fentatec.used.ui.common.browser;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的 ViewPager：锁定后不再响应滑动翻页（缩放图片时用）；多点触控缩放时
 * ViewPager 可能抛出的 IllegalArgumentException 被忽略。
 */
public class HackyViewPager extends ViewPager {

    private boolean locked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
