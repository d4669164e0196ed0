package com.umeng.socialize.media;

import android.os.Parcel;
import android.text.TextUtils;

import com.stringcodec.runtime.core.util.StringDecoder;

/**
 * 分享的多媒体资源
 */
public abstract class BaseMediaObject implements UMediaObject {

	public String shareId = null;

	protected String title = "";

	protected String description = "";

	protected String targetUrl = "";

	protected String thumbUrl = "";

	protected String imagePath = "";

	protected String summary = "";

	protected int mediaType = 0;
	
	/**扩展参数 **/
	protected String extra = "";


	public BaseMediaObject() {
	}

	public BaseMediaObject(String thumbImage) {
		title = thumbImage;
	}

	protected BaseMediaObject(Parcel in) {
		if (in != null) {
			title = in.readString();
			description = in.readString();
			targetUrl = in.readString();
			thumbUrl = in.readString();
		}
	}

	/**
	 * 获取扩展参数，该参数携带额外的媒体资源数据
	 * 
	 * @return 想要携带的数据
	 */
	public String getExtra() {
		return extra;
	}

	/**
	 * 设置扩展参数，携带额外的媒体资源数据
	 * 
	 * @param extra
	 *            想要携带的数据
	 */
	public void setExtra(String extra) {
		this.extra = extra;
	}

	@Override
	public String getTitle() {
		return title;
	}

	/**
	 * 设置一个媒体资源的标题
	 * 
	 * 
	 * @param title
	 *            媒体资源的标题
	 * 
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public boolean hasTitle() {
		return !TextUtils.isEmpty(title);
	}

	/**
	 * 获取一个媒体资源的描述
	 * 
	 * @return 媒体资源的简介
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 设置一个媒体资源的描述
	 * 
	 * @param description
	 *            媒体资源的简介
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 获取一个媒体资源的跳转地址
	 * 
	 * @return 媒体资源地址
	 */
	public String getTargetUrl() {
		return targetUrl;
	}

	/**
	 * 设置一个媒体资源的跳转地址
	 * 
	 * @param targetUrl
	 *            媒体资源地址
	 */
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	/**
	 * 设置一个媒体子样的缩略图地址
	 * 
	 * @param thumbUrl
	 *            缩略图地址
	 */
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	/**
	 * 获取缩略图的地址
	 * 
	 * @return 缩略图地址
	 */
	public String getThumbUrl() {
		return thumbUrl;
	}

	@Override
	public String toString() {
		return StringDecoder.decode("")+title + StringDecoder.decode("") + description
				+ StringDecoder.decode("") + targetUrl + StringDecoder.decode("");
	}

}
