/*
 * Stand-in for com.umeng.socialize.shareboard.ShareBoardController of the Umeng share SDK,
 * which is not served: the share board's window and the listener told of the chosen platform.
 */
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareBoardController {

    public interface ShareBoardListener {
        void onItemClick(ShareItem item, SHARE_MEDIA platform);
    }

    private final PopupWindow window;
    private ShareBoardListener listener;

    public ShareBoardController(PopupWindow window) {
        this.window = window;
    }

    public void setShareBoardListener(ShareBoardListener listener) {
        this.listener = listener;
    }

    public ShareBoardListener getShareBoardListener() {
        return listener;
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
