package com.rxjava.rxlibrary.ui.progress;

import android.os.Handler;
import android.os.Message;

/**
 * 显示和隐藏 加载框的 Handler
 */
public abstract class ProgressHandler extends Handler {

    public static final int MSG_SHOW = 1;
    public static final int MSG_SHOW_CANCELABLE = 2;
    public static final int MSG_DISMISS_WITH_MESSAGE = 3;
    public static final int MSG_DISMISS = 4;

    CancelListener cancelListener;

    public void setCancelListener(CancelListener lisener) {
        cancelListener = lisener;
    }

    /**
     * 所有的消息处理交给子类处理
     * @param msg the message
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW:
                show();
                break;
            case MSG_SHOW_CANCELABLE:
                showCancelable();
                break;
            case MSG_DISMISS_WITH_MESSAGE:
                dismissWithMessage((String)msg.obj);
                break;
            case MSG_DISMISS:
                dismiss();
            default:
                break;
        }
    }

    public abstract void show();
    public abstract void dismissWithMessage(String message);
    public abstract void showCancelable();
    public abstract void dismiss();
}
