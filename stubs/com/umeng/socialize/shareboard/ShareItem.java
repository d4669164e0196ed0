/*
 * Stand-in for com.umeng.socialize.shareboard.ShareItem of the Umeng share SDK, which is not
 * served: one platform on the share board, with its icon and label resource names.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareItem {

    public SHARE_MEDIA media;
    public String icon;
    public String description;
}
