package com.rxjava.rxlibrary.network.http;

import android.os.Handler;

import okhttp3.Call;

/**
 * Runnable queued by HttpManager.post; on a pool thread it hands the call to the manager's
 * handleTypedResponse, so that manager's pending response type and Gson apply.
 */
final class ResponseDispatchTask implements Runnable {
    private final Call call;
    private final Handler handler;
    private final HttpManager manager;

    private ResponseDispatchTask(HttpManager manager, Call call, Handler handler) {
        this.manager = manager;
        this.call = call;
        this.handler = handler;
    }

    public static Runnable create(HttpManager manager, Call call, Handler handler) {
        return new ResponseDispatchTask(manager, call, handler);
    }

    private static Runnable createCopy(HttpManager manager, Call call, Handler handler) {
        return new ResponseDispatchTask(manager, call, handler);
    }

    @Override
    public void run() {
        manager.handleTypedResponse(call, handler);
    }
}
