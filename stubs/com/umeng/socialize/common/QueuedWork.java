/*
 * Stand-in for com.umeng.socialize.common.QueuedWork of the Umeng share SDK, which is not
 * served: runs work on the main thread.
 */
package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

public class QueuedWork {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runInMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
