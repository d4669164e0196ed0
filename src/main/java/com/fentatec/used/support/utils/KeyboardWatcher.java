package com.fentatec.used.support.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.fentatec.used.ui.base.BaseActivity;

public class KeyboardWatcher {
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private KeyboardListener listener;
    private BaseActivity activity;
    private boolean keyboardShowing;
    private int keyboardHeight;
    private int statusBarHeight;
    private int navigationBarHeight;

    public KeyboardWatcher(@android.support.annotation.NonNull BaseActivity activity) {
        this.activity = activity;
        registerLayoutListener(activity);
    }

    private void registerLayoutListener(final BaseActivity activity) {
        statusBarHeight = UiUtils.getInternalDimensionSize(activity);
        navigationBarHeight = UiUtils.getConditionalDimensionSize(activity);
        final int thresholdGap = statusBarHeight + navigationBarHeight;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activity.getRootLayout().getWindowVisibleDisplayFrame(r);
                int screenHeight = activity.getRootLayout().getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keyboardHeight = screenHeight - (r.bottom - r.top);
                if (KeyboardWatcher.this.keyboardHeight == 0 && keyboardHeight > thresholdGap) {
                    KeyboardWatcher.this.keyboardHeight = keyboardHeight - statusBarHeight;
                }

                if (keyboardShowing) {
                    if (keyboardHeight <= thresholdGap) {
                        keyboardShowing = false;
                        if (listener != null) {
                            listener.onKeyboardClose();
                        }
                    }
                } else {
                    if (keyboardHeight > thresholdGap) {
                        keyboardShowing = true;
                        if (listener != null) {
                            listener.onKeyboardOpen();
                        }
                    }
                }
            }
        };
        activity.getRootLayout().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * call before releasing your activity
     */
    public void unregisterLayoutListener() {
        if (Build.VERSION.SDK_INT < 16) {
            activity.getRootLayout().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        } else {
            activity.getRootLayout().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public interface KeyboardListener {
        void onKeyboardClose();

        void onKeyboardOpen();
    }
}
