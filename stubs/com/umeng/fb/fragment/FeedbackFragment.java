/*
 * Stand-in for com.umeng.fb.fragment.FeedbackFragment of the Umeng feedback SDK, which is not in
 * the project's copy of the SDK: the SDK's conversation page, whose handler on the main thread
 * receives the file name of an image the SDK has compressed and saved (image.BitmapLoader).
 * The page itself is not rebuilt (the app has its own feedback page): the handler takes the
 * messages on the main thread and nothing shows them.
 */
package com.umeng.fb.fragment;

import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;

public class FeedbackFragment extends Fragment {

    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
