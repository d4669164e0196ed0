package com.umeng.socialize.media;

import com.umeng.socialize.net.utils.ParamKeys;

import java.util.HashMap;
import java.util.Map;

public class UMVideo extends BaseMediaObject {
    private String targetUrl2;
    private String lowBandUrl;
    private String flashUrl;
    private String streamUrl;
    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    private UMImageSource thumbnail;

    public UMVideo(String targetUrl) {
        super(targetUrl);
    }

    public String getTargetUrl2() {
        return targetUrl2;
    }

    public String getStreamUrl() {
        return flashUrl;
    }

    public void setLowBandUrl(String lowBandUrl) {
        this.lowBandUrl = lowBandUrl;
    }

    public String getFlash() {
        return flashUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.flashUrl = streamUrl;
    }

    public String getFlashUrl() {
        return streamUrl;
    }

    public void setFlashUrl(String flash) {
        this.streamUrl = flash;
    }

    public void setTargetUrl2(String targetUrl2) {
        this.targetUrl2 = targetUrl2;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.VEDIO;
    }

    @Override
    public final Map<String, Object> toParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        if (this.hasTitle()) {
            params.put(ParamKeys.KEY_TITLE, this.title);
            params.put(ParamKeys.KEY_MEDIA_TYPE, this.getMediaType());
        }
        return params;
    }

    /**
     * 设置缩略图
     *
     * @param image
     *            指定缩略图
     */
    public void setThumbnail(UMImageSource image) {
        this.thumbnail = image;
    }

    @Override
    public byte[] getBytes() {
        return thumbnail != null ? thumbnail.getBytes() : null;
    }

    @Override
    public String toString() {
        return com.a.a.a.a.b_2.a("") + title + com.a.a.a.a.b_2.a("")
                + description + com.a.a.a.a.b_2.a("") + targetUrl
                + com.a.a.a.a.b_2.a("") + title + com.a.a.a.a.b_2.a("")
                + description + com.a.a.a.a.b_2.a("") + targetUrl
                + com.a.a.a.a.b_2.a("");
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public UMImageSource getThumbnail() {
        return thumbnail;
    }
}
