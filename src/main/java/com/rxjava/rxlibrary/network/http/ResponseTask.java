/*
 * Runnable queued by HttpManager.get; on a pool thread it runs the call through the static
 * handleResponse, which sends the raw body text to the handler.
 */
package com.rxjava.rxlibrary.network.http;

import android.os.Handler;

import okhttp3.Call;

/**
 * 任务的处理类
 */
final class ResponseTask implements Runnable {

    private final Call call;
    private final Handler handler;

    private ResponseTask(Call call, Handler handler) {
        this.call = call;
        this.handler = handler;
    }

    public static Runnable create(Call call, Handler handler) {
        return new ResponseTask(call, handler);
    }

    private static Runnable createCopy(Call call, Handler handler) {
        return new ResponseTask(call, handler);
    }

    @Override
    public void run() {
        HttpManager.handleResponse(call, handler);
    }
}
