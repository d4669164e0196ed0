package com.umeng.socialize.media;

import android.os.Bundle;
import android.text.TextUtils;

import com.stringcodec.runtime.core.util.StringDecoder;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.utils.DebugLog;
import com.umeng.socialize.utils.ImageCacheUtils;

import java.util.HashMap;
import java.util.Map;

public class WeiboParamsBuilder extends WeiboContentBase {

	public int shareType = 1;
	public Map<String,String> params = new HashMap<String,String>();
	protected static final String DEFAULT_TITLE = StringDecoder.decode("");

	public WeiboParamsBuilder(ShareContent shareContent) {
		super(shareContent);

		if(shareContent.mMedia != null && shareContent.mMedia instanceof MusicMediaObject) {
			setMusicMedia((MusicMediaObject)shareContent.mMedia);
		}
		if (shareContent.mMedia != null && shareContent.mMedia instanceof UMVideo) {
			setVideoMedia((UMVideo) shareContent.mMedia);
		}
	}

	public Bundle buildBundle() {

		Bundle bundle = new Bundle();

		bundle.putString(StringDecoder.decode(""), getText());

		if (getImageMedia() != null && TextUtils.isEmpty(getText())) {
			shareType = 5;
			putImageParams(bundle);
		} else if (getVideoMedia() != null || getMusicMedia() != null) {
			shareType = 2;
			putMediaParams(bundle);
		} else {
			putDefaultImageParams(bundle);
		}

		bundle.putInt(StringDecoder.decode(""), shareType);
		if(TextUtils.isEmpty(getTargetUrl())) {
			setTargetUrl(DEFAULT_TITLE);
		}
		bundle.putString(StringDecoder.decode(""), getTargetUrl());
		if(!TextUtils.isEmpty(getTitle())) {
			bundle.putString(StringDecoder.decode(""), getTitle());
		}else {
			//防止分享没有title
			bundle.putString(StringDecoder.decode(""), " ");
		}

		if (Config.QQWITHQZONE == 1) {
			bundle.putInt(StringDecoder.decode(""), 1);
		} else if (Config.QQWITHQZONE == 2) {
			bundle.putInt(StringDecoder.decode(""), 2);
		}
		if (!TextUtils.isEmpty(Config.appName)) {
			bundle.putString(StringDecoder.decode(""), Config.appName);
		}
		return bundle;
	}

	private void putImageParams(Bundle bundle) {

		applyImageMedia(getImageMedia());

		String imageUrl = params.get(ShareKeys.IMAGE_URL_KEY);
		String iconurl = params.get(ShareKeys.IMAGE_PATH_KEY);

		if (!TextUtils.isEmpty(imageUrl) && ImageCacheUtils.isCached(imageUrl)) {
			bundle.putString(StringDecoder.decode(""), imageUrl);
		} else if (!TextUtils.isEmpty(iconurl)) {
			bundle.putString(StringDecoder.decode(""), iconurl);
		}
	}

	private void putDefaultImageParams(Bundle bundle) {
		putImageParams(bundle);
	}

	private void putMediaParams(Bundle bundle) {

		UMediaObject mMedia = null;

		if (getMusicMedia() != null) {
			mMedia = getMusicMedia();
			applyMusicMedia();
		} else if (getVideoMedia() != null) {
			mMedia = getVideoMedia();
			applyVideoMedia();
		}

		String imageUrl = params.get(ShareKeys.IMAGE_URL_KEY);
		String iconurl = params.get(ShareKeys.IMAGE_PATH_KEY);

		if (!TextUtils.isEmpty(imageUrl) && ImageCacheUtils.isCached(imageUrl)) {
			bundle.putString(StringDecoder.decode(""), imageUrl);
		} else if (!TextUtils.isEmpty(iconurl)) {
			bundle.putString(StringDecoder.decode(""), iconurl);
		}

		bundle.putString(StringDecoder.decode(""), mMedia.getTitle());

	}

	protected void applyImageMedia(UMImageSource s) {
		if (s != null) {
			DebugLog.logVerbose(StringDecoder.decode(""), StringDecoder.decode("") + s);
			if (TextUtils.isEmpty(getTargetUrl())) {
				if (!TextUtils.isEmpty(s.getThumbUrl())) {
					setTargetUrl(s.getThumbUrl());
				} else {
					setTargetUrl(s.getTitle());
				}
			}
			String localurl = s.getTitle();
			String micUrl = "";
			if (s.getUrl() != null) {
				micUrl = s.getUrl().toString();
			}

			if (!ImageCacheUtils.isCached(micUrl)) {
				micUrl = "";
			}

			DebugLog.logVerbose(StringDecoder.decode(""), StringDecoder.decode("") + micUrl);
			params.put(ShareKeys.IMAGE_URL_KEY, micUrl);
			params.put(ShareKeys.IMAGE_PATH_KEY, localurl);
		}
	}

	protected void applyMusicMedia() {
		MusicMediaObject contentMedia = getMusicMedia();
		params.put(ShareKeys.MEDIA_TITLE_KEY, contentMedia.getTitle());
		boolean setUrl = TextUtils.isEmpty(getTargetUrl());
		if (!TextUtils.isEmpty(contentMedia.getTargetUrl())) {
			params.put(ShareKeys.IMAGE_PATH_KEY, contentMedia.getTargetUrl());
		} else {
			UMImageSource thumb = contentMedia.getThumbImage();
			applyImageMedia(thumb);
		}
		if (!TextUtils.isEmpty(contentMedia.getDescription())) {
			setTitle(contentMedia.getDescription());
		}

		if (setUrl) {
			if (!TextUtils.isEmpty(contentMedia.getThumbUrl())) {
				setTargetUrl(contentMedia.getThumbUrl());
			} else {
				setTargetUrl(contentMedia.getTitle());
			}
		}
	}

	protected void applyVideoMedia() {
		UMVideo contentMedia = getVideoMedia();

		params.put(ShareKeys.MEDIA_TITLE_KEY, contentMedia.getTitle());
		boolean setUrl = TextUtils.isEmpty(getTargetUrl());
		if (!TextUtils.isEmpty(contentMedia.getTargetUrl())) {
			params.put(ShareKeys.IMAGE_PATH_KEY, contentMedia.getTargetUrl());
		} else {
			UMImageSource thumb = contentMedia.getThumbnail();
			applyImageMedia(thumb);
		}
		if (!TextUtils.isEmpty(contentMedia.getDescription())) {
			setTitle(contentMedia.getDescription());
		}

		if (setUrl) {
			if (!TextUtils.isEmpty(contentMedia.getThumbUrl())) {
				setTargetUrl(contentMedia.getThumbUrl());
			} else {
				setTargetUrl(contentMedia.getTitle());
			}
		}
	}

}
