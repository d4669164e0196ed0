package com.umeng.socialize.media;

import android.os.Bundle;
import android.text.TextUtils;

import com.stringcodec.runtime.core.util.StringDecoder;
import com.umeng.socialize.ShareContent;

import java.util.ArrayList;

public class WeiboMediaParamsBuilder extends WeiboParamsBuilder {

	private UMediaObject media;
	
	public WeiboMediaParamsBuilder(ShareContent shareContent) {
		super(shareContent);
		media = shareContent.mMedia;
	}

	public UMediaObject getMedia() {
		return media;
	} 

	public Bundle buildMediaBundle() {

		Bundle mediaBundle = new Bundle();

		String text = getText();
		int shareType = 1;

		if (media instanceof UMImageSource) {
			if (TextUtils.isEmpty(getText())) {
				shareType = 5;
				putMediaParams(mediaBundle);
			} else {
				putImageParams(mediaBundle);
			}
		} else if (media instanceof UMVideo || media instanceof MusicMediaObject) {
			shareType = 2;
			putDefaultImageParams(mediaBundle);
		} else {
			putImageParams(mediaBundle);
		}

		mediaBundle.putString(StringDecoder.decode(""), text);
		
		//remove imagePath and put it back as a list
		ArrayList<String> imgPathList = new ArrayList<String>();
		
		String imgPath = mediaBundle.getString(StringDecoder.decode(""));
		mediaBundle.remove(StringDecoder.decode(""));
		
		if(!TextUtils.isEmpty(imgPath)) {
			imgPathList.add(imgPath);
		}
		
		mediaBundle.putStringArrayList(StringDecoder.decode(""), imgPathList);
		mediaBundle.putInt(StringDecoder.decode(""), shareType);
		
		if(TextUtils.isEmpty(mediaBundle.getString(StringDecoder.decode("")))) {
			mediaBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
		}
		
		if(TextUtils.isEmpty(mediaBundle.getString(StringDecoder.decode("")))) {
			mediaBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
		}
		
		params.clear();
		return mediaBundle;
	}
	
	private void putImageParams(Bundle bundle) {
		putMediaParams(bundle);
	}
	
	private void putDefaultImageParams(Bundle bundle) {

		if(getVideoMedia() == null && getMusicMedia() ==null) {
			return;
		}

		if(getMusicMedia() != null) {
			applyMusicMedia();
		}else if(getVideoMedia() != null) {
			applyVideoMedia();
		}
		
		String imageUrl = params.get(ShareKeys.IMAGE_URL_KEY);
		String iconurl;
		
		if (TextUtils.isEmpty(imageUrl)) {
			iconurl = params.get(ShareKeys.IMAGE_PATH_KEY);
		} else {
			iconurl = imageUrl;
		}

		UMediaObject mMedia = getMusicMedia() != null ? getMusicMedia() : getVideoMedia();
		bundle.putString(StringDecoder.decode(""), iconurl);
		bundle.putString(StringDecoder.decode(""), getTargetUrl());
		bundle.putString(StringDecoder.decode(""), mMedia.getTitle());
		bundle.putString(StringDecoder.decode(""), getTitle());
	}
	
	private void putMediaParams(Bundle bundle) {

		applyImageMedia(getImageMedia());

		String imageUrl = params.get(ShareKeys.IMAGE_URL_KEY);    // micUrl
		String iconurl;    // localUrl

		if (TextUtils.isEmpty(imageUrl)) {
			iconurl = params.get(ShareKeys.IMAGE_PATH_KEY);
		} else {
			iconurl = imageUrl;
		}

		bundle.putString(StringDecoder.decode(""), iconurl);

		if (TextUtils.isEmpty(getTargetUrl())) {
			setTargetUrl(params.get(ShareKeys.SOURCE_KEY));
		}
		if (TextUtils.isEmpty(getTargetUrl())) {
			setTargetUrl(StringDecoder.decode(""));
		}

		bundle.putString(StringDecoder.decode(""), getTargetUrl());
		bundle.putString(StringDecoder.decode(""), getTitle());
	}
}
