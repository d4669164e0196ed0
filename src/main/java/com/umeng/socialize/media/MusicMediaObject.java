package com.umeng.socialize.media;

import android.os.Parcel;
import android.text.TextUtils;

import com.app.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class MusicMediaObject extends BaseMediaObject {
	private int duration;
	private String lowBandUrl;
	private String previewUrl;
	private String title3 = StringDecoder
			.decode("");
	private String summary2 = StringDecoder
			.decode("");
	private String lowBandDataUrl;
	private String linkUrl;
	private UMImageSource thumbImage;

	public MusicMediaObject(String musicurl) {
		super(musicurl);
	}

	/**
	 * 获取音乐长度
	 */
	public int getDuration() {
		return duration;
	}

	/**
	 * 设置音乐长度
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * 获取音乐低中带宽
	 */
	public String getLowBandUrl() {
		return lowBandUrl;
	}

	/**
	 * 设置低频带宽
	 */
	public void setLowBandUrl(String lowBandUrl) {
		this.lowBandUrl = lowBandUrl;
	}

	/**
	 * 获取音乐播放页面链接
	 */
	public String getLinkUrl() {
		return linkUrl;
	}

	/**
	 * 设置音乐播放页面链接
	 */
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	/**
	 * 获取预览文件链接
	 */
	public String getPreviewUrl() {
		return previewUrl;
	}

	/**
	 * 设置预览文件链接
	 */
	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	@Override
	public MediaType getMediaType() {
		return MediaType.MUSIC;
	}

	@Override
	public final Map<String, Object> toParams() {
		Map<String, Object> result = new HashMap<String, Object>();
		if (hasTitle()) {
			result.put(com.umeng.socialize.net.utils.ParamKeys.KEY_TITLE, title);
			result.put(com.umeng.socialize.net.utils.ParamKeys.KEY_MEDIA_TYPE, getMediaType());
			result.put(com.umeng.socialize.net.utils.ParamKeys.KEY_DESCRIPTION, title3);
			result.put(com.umeng.socialize.net.utils.ParamKeys.KEY_SUMMARY, summary2);
		}
		return result;
	}
	

	@Override
	public boolean isValid() {
		return true;
	}

	protected MusicMediaObject(Parcel in) {
		super(in);
		this.title3 = in.readString();
		this.summary2 = in.readString();
		this.duration = in.readInt();
		this.lowBandUrl = in.readString();
		this.previewUrl = in.readString();
		this.lowBandDataUrl = in.readString();
		this.linkUrl = in.readString();
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(targetUrl);
		dest.writeString(thumbUrl);
		dest.writeString(title3);
		dest.writeString(summary2);
		dest.writeInt(duration);
		dest.writeString(lowBandUrl);
		dest.writeString(previewUrl);
		dest.writeString(lowBandDataUrl);
		dest.writeString(linkUrl);
	}

	/**
	 * 音乐简介，描述
	 */
	@Override
	public void setDescription(String description) {
		if (!TextUtils.isEmpty(description)) {
			this.title3 = description;
		}
	}

	public void setSummary(String summary) {
		if (!TextUtils.isEmpty(summary)) {
			this.summary2 = summary;
		}
	}

	@Override
	public String getDescription() {
		return this.title3;
	}

	public String getSummary() {
		return this.summary2;
	}
public void setThumbImage(UMImageSource thumb){
	thumbImage  = thumb;
}
	@Override
	public byte[] getBytes() {
		return thumbImage ==null ? null:thumbImage.getBytes();
	}


    @Override
    public String toString() {
        return StringDecoder.decode("")
                + title3
                + StringDecoder.decode("")
                + summary2
                + StringDecoder.decode("")
                + title
                + StringDecoder.decode("")
                + description
                + StringDecoder.decode("")
                + targetUrl
                + StringDecoder.decode("");
    }

	public UMImageSource getThumbImage() {
		return thumbImage;
	}

	public String getLowBandDataUrl() {
		return lowBandDataUrl;
	}

	/**
	 * 低频数据链接
	 */
	public void setLowBandDataUrl(String lowBandDataUrl) {
		this.lowBandDataUrl = lowBandDataUrl;
	}

}
