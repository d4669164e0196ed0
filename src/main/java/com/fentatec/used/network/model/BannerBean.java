/*
 * One ad slot entry: an image object with a title, description, target url and type string, all
 * read through getters only.
 */
package com.fentatec.used.network.model;

/**
 * 广告位的一项
 */
public class BannerBean {

    /**
     * Unlike AdItemBean's plain path string, the picture here is an ImgBean, so its address comes
     * from that object's url.
     */
    private ImgBean image;
    private String desc;
    private String title;
    private String url;
    private String type;

    public ImgBean getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
