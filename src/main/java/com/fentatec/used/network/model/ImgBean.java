/*
 * Holds an image that is either already on the server, with id and url, or still on the device,
 * with only locationPath set.
 */
package com.fentatec.used.network.model;

import java.io.Serializable;

/**
 * 图片: 服务器上的 id 与 url, 或本地待上传的路径
 */
public class ImgBean implements Serializable {

    private String id;
    private String url;
    /**
     * locationPath has no setter, so only the one-argument constructor sets it.
     */
    private String locationPath;

    public ImgBean() {
    }

    /**
     * 本地图片 (尚未上传)
     */
    public ImgBean(String locationPath) {
        // Here id and url stay null until setId and setUrl fill them.
        this.locationPath = locationPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocationPath() {
        return locationPath;
    }
}
