/*
 * Stand-in for com.umeng.socialize.shareboard.adapter.ItemTouchListener of the Umeng share SDK,
 * which is not served: dims a share board item while it is pressed; the click still goes to
 * the item's click listener.
 */
package com.umeng.socialize.shareboard.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.umeng.socialize.shareboard.grid.ShareItemAdapter;

class ItemTouchListener implements View.OnTouchListener {

    private final View view;

    ItemTouchListener(ShareItemAdapter adapter, View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
