package com.fentatec.used.support.list;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.text.codec.strings.runtime.StringDecoder;
import com.orhanobut.logger.Logger;

import java.util.List;

public abstract class ListHandler<T> extends Handler {

    public static final int MSG_START = 1;
    public static final int MSG_REFRESH_LIST = 2;

    public static final int MSG_APPEND_LIST = 3;

    public static final int MSG_ITEM = 4;
    public static final int MSG_COMPLETE = 6;
    public static final int MSG_ERROR = 5;
    public static final int MSG_STATE = 7;

    public ListHandler() {
        super();
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                break;
            case MSG_REFRESH_LIST:
                onRefreshList((List<T>) msg.obj);
                break;
            case MSG_APPEND_LIST:
                onAppendList((List<T>) msg.obj);
                break;
            case MSG_ITEM:
                onItem(msg.obj);
                break;
            case MSG_ERROR:
                Logger.d(StringDecoder.decode("") + msg.arg1+(String) msg.obj);
                onLoadError(msg.arg1, (String) msg.obj);
                break;
            case MSG_COMPLETE:
                onComplete((int) msg.obj);
                break;
            case MSG_STATE:
                onStateChange(msg.arg1);
                break;
        }
    }

    public abstract void onStateChange(int state);

    public abstract void onLoadError(int state, String message);

    public abstract void onAttach(android.content.Context context);

    public abstract void onItem(Object item);

    public abstract void onRefreshList(List<T> list);

    public abstract void onComplete(int state);

    public abstract void onAppendList(List<T> list);
}
