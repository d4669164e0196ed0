package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class WeiboContentBase {
	private UMImageSource imageMedia;
	private MusicMediaObject musicMedia;
	private UMVideo videoMedia;
	private String text;
	private String title;
	private String targetUrl;

	public WeiboContentBase(ShareContent shareContent) {
		text = shareContent.mText;
		title = shareContent.mTitle;
		targetUrl = shareContent.mTargetUrl;
		if(shareContent.mMedia !=null &&shareContent.mMedia instanceof UMImageSource) {
			imageMedia = (UMImageSource) shareContent.mMedia;
		}
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public String getText() {
		return this.text;
	}
	
	public void setImageMedia(UMImageSource imageMedia) {
		this.imageMedia = imageMedia;
	}
	
	public UMImageSource getImageMedia() {
		return imageMedia;
	}
	
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
	
	public String getTargetUrl() {
		return this.targetUrl;
	}
	
	public void setMusicMedia(MusicMediaObject musicMedia) {
		this.musicMedia = musicMedia;
	}
	
	public MusicMediaObject getMusicMedia() {
		return this.musicMedia;
	}
	
	public void setVideoMedia(UMVideo videoMedia) {
		this.videoMedia = videoMedia;
	} 
	
	public UMVideo getVideoMedia() {
		return this.videoMedia;
	}
	
}
