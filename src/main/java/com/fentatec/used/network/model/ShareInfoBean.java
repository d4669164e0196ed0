/*
 * Holds content for sharing: a title, description, content text, link, and two image fields named
 * image and img. It is Serializable so it can nest inside ProductBean and OrderDetailBean.
 */
package com.fentatec.used.network.model;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareInfoBean implements Serializable {

    private String title;
    private String description;
    /**
     * content has a getter but no setter.
     */
    private String content;
    private String url;
    /**
     * image and img are separate fields. Only image has a setter, so setImage leaves getImg
     * unchanged.
     */
    private String image;
    private String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImg() {
        return img;
    }
}
