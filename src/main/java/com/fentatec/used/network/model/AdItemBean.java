/*
 * Holds one carousel entry: an image path and the link opened on tap, with optional description,
 * title and link type. Only getters are provided, and it is Serializable so it can be passed
 * whole.
 */
package com.fentatec.used.network.model;

import java.io.Serializable;

/**
 * 轮播图的一项: 图片路径, 以及点击后打开的链接
 */
public class AdItemBean implements Serializable {

    private String path;
    /**
     * desc is set only by the five-argument constructor, and this class has no getter for it.
     */
    private String desc;
    private String title;
    private String url;
    private String urlType;

    /**
     * This is the short form for entries with only an image and a link. desc, title and urlType
     * stay null, so callers of getTitle or getUrlType must allow null.
     */
    public AdItemBean(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public AdItemBean(String path, String desc, String title, String url, String urlType) {
        this.path = path;
        this.desc = desc;
        this.title = title;
        this.url = url;
        this.urlType = urlType;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlType() {
        return urlType;
    }
}
