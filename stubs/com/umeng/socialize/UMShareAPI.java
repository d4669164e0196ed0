/*
 * Stand-in for com.umeng.socialize.UMShareAPI of the Umeng share SDK, which is not served.
 * Third-party sign-in and share are not rebuilt (there is no WeChat, Weibo or QQ app to hand
 * over to): a sign-in ends as cancelled and a share as cancelled, told on the main thread,
 * unless a test's own call to setStandInAuthResult / setStandInShareSucceeds (the stand-in's
 * own hooks) sets the result.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;

    private static UMShareAPI instance;
    private static Map<String, String> standInAuthData;
    private static boolean standInShareSucceeds;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The stand-in's own test hook: from now on a sign-in completes with the given data (what
     * the platform would return), or, with null, ends as cancelled (the default).
     */
    public static void setStandInAuthResult(Map<String, String> data) {
        standInAuthData = data == null ? null : new HashMap<String, String>(data);
    }

    /** The stand-in's own test hook: from now on a share succeeds (true) or is cancelled (false, the default). */
    public static void setStandInShareSucceeds(boolean succeeds) {
        standInShareSucceeds = succeeds;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = standInAuthData;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, ACTION_AUTHORIZE, new HashMap<String, String>(data));
                } else {
                    listener.onCancel(platform, ACTION_AUTHORIZE);
                }
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(platform, ACTION_DELETE, null);
                }
            });
        }
    }

    void share(final SHARE_MEDIA platform, final UMShareListener listener) {
        if (listener == null) {
            return;
        }
        final boolean succeeds = standInShareSucceeds && platform != null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (succeeds) {
                    listener.onResult(platform);
                } else {
                    listener.onCancel(platform);
                }
            }
        });
    }

    /** Hands a platform app's answer to the SDK: no platform app is rebuilt, so there is none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
