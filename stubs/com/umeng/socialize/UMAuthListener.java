/*
 * Stand-in for com.umeng.socialize.UMAuthListener of the Umeng share SDK, which is not served.
 * Told how a third-party sign-in (action 0), its removal (1) or a profile request (2) ended.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
