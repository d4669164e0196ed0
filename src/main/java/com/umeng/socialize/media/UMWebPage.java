package com.umeng.socialize.media;

import java.util.Map;

public class UMWebPage extends BaseMediaObject {

    private String title2 = "";
    private UMImageSource thumbnail = null;

    public UMWebPage(String url) {
        super(url);
        thumbUrl = url;
    }

    @Override
    public void setThumbUrl(String thumUrl) {
        super.setThumbUrl(thumUrl);
        this.title = thumUrl;
    }

    @Override
    public String getExtra() {
        return title2;
    }

    @Override
    public void setExtra(String extra) {
        this.title2 = extra;
    }
    
    public void setThumbnail(UMImageSource image) {
        this.thumbnail = image;
    }

    public UMImageSource getThumbnail() {
        return thumbnail;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.WEBPAGE;
    }

	@Override
	public Map<String, Object> toParams() {
		return null;
	}

	@Override
	public byte[] getBytes() {
		return null;
	}

    @Override
    public boolean isValid() {
        return true;
    }
    
    @Override
    public String toString() {
        return com.a.a.a.a.b_2.a("") + title2 +
                com.a.a.a.a.b_2.a("") + description +
                com.a.a.a.a.b_2.a("") + targetUrl +
                com.a.a.a.a.b_2.a("") + thumbUrl +
                com.a.a.a.a.b_2.a("") + mediaType +
                com.a.a.a.a.b_2.a("");
    }


}
