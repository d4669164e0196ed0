/*
 * Stand-in for com.umeng.socialize.ShareContent of the Umeng share SDK, which is not served:
 * what a share carries.
 */
package com.umeng.socialize;

import com.umeng.socialize.media.UMediaObject;

public class ShareContent {

    public String mTitle;
    public String mText;
    public String mTargetUrl;
    public UMediaObject mMedia;
    public UMediaObject mExtra;
}
