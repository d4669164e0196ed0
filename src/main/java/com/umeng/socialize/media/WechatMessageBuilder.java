package com.umeng.socialize.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.app.strings.codec.runtime.StringDecoder;
import com.tencent.mm.sdk.modelmsg.WXEmojiObject;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.ShareContent;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 微信消息解析类
 */
public class WechatMessageBuilder {
	public String messageType;

	public static final String TYPE_TEXT = StringDecoder
			.decode("");

	public static final String TYPE_IMAGE = StringDecoder
			.decode("");

	public static final String TYPE_TEXT_IMAGE = StringDecoder
			.decode("");

	public static final String TYPE_VIDEO = StringDecoder
			.decode("");

	public static final String TYPE_MUSIC = StringDecoder
			.decode("");
	public static final String TYPE_EMOJI = StringDecoder
			.decode("");

	private final String defaultTitle = StringDecoder
			.decode("");

	private ShareContent shareContent;

	private String targetUrl;

	private String title;

	private String text;

	private UMediaObject media;


	private WXMediaMessage cachedMessage = null;

	private final int thumbSize;
	private final int maxThumbBytes;
	private final int maxImageBytes;

	private final int maxTitleBytes;
	private final int maxDescriptionBytes;


	private final int scopeSession;
	private final int scopeTimeline;
	{
		thumbSize = 150;// x150
		maxThumbBytes = 32768; // 32K
		maxImageBytes = 102400; // 100K
		maxTitleBytes = 512;
		maxDescriptionBytes = 1024;
		
		scopeSession = 1;
		scopeTimeline = 2;
	}

	public WechatMessageBuilder(ShareContent shareContent) {

		this.shareContent = shareContent;
		this.title = shareContent.mTitle;
		this.text = shareContent.mText;
		this.media = shareContent.mMedia;
		this.targetUrl = shareContent.mTargetUrl;
	}

	public void resolveMessageType() {
		if (!TextUtils.isEmpty(text) && media == null) {
			messageType = TYPE_TEXT;
		} else if (media != null && media instanceof UMImage) {
			messageType = TYPE_EMOJI;
		} else if (TextUtils.isEmpty(text) && media != null
				&& media instanceof UMImageSource) {
			messageType = TYPE_IMAGE;
		} else if (media != null && media instanceof MusicMediaObject) {
			messageType = TYPE_MUSIC;
		} else if (media != null && media instanceof UMVideo) {
			messageType = TYPE_VIDEO;
		} else if (!TextUtils.isEmpty(text) && media != null
				&& media instanceof UMImageSource) {
			messageType = TYPE_TEXT_IMAGE;
		}
	}

	/**
	 * 获取message
	 */
	public WXMediaMessage buildMessage() {
		WXMediaMessage message = null;
		if (shareContent.mMedia == null) {
			if (!TextUtils.isEmpty(shareContent.mText)) {
				com.umeng.socialize.utils.DebugLog.logDebug(StringDecoder
						.decode("f3x3WA=="),
						StringDecoder
								.decode("JjQiEmEyPjIwVHRs"));
				message = buildTextMessage();
			}
		} else if (shareContent.mMedia instanceof UMImage) {
			message = buildEmojiMessage();
		} else if (TextUtils.isEmpty(shareContent.mText)
				&& shareContent.mMedia instanceof UMImageSource) {
			com.umeng.socialize.utils.DebugLog.logInfo(StringDecoder
					.decode("JTQzHigv"),
					StringDecoder
							.decode("Ijg5EjQzM3MxWTswEg=="));
			message = buildImageMessage();
		} else if (shareContent.mMedia instanceof MusicMediaObject) {
			message = buildMusicMessage();
		} else if (shareContent.mMedia instanceof UMVideo) {
			message = buildVideoMessage();
		} else if (!TextUtils.isEmpty(shareContent.mText)
				&& shareContent.mMedia instanceof UMImageSource) {
			com.umeng.socialize.utils.DebugLog.info(StringDecoder
					.decode("t8rkgNfGs9vE1eDpWRM="));
			message = buildWebpageMessage();
		}
		// 处理消息
		if (message != null) {
			// 压缩图片
			if (message.thumbData != null
					&& message.thumbData.length > maxThumbBytes) {
				message.thumbData = compressThumb(message.thumbData,
						maxThumbBytes);
				com.umeng.socialize.utils.DebugLog.info(StringDecoder
						.decode("t9/Rgf3osurJ1MrMkIH7ts/DpNrotuaWv/L4HWhx")
						+ (message.thumbData.length / 1024)
						+ StringDecoder
								.decode("choYSA=="));
			}
			// 处理title
			if (!TextUtils.isEmpty(message.title)
					&& message.title.getBytes().length >= maxTitleBytes) {
				byte[] source = message.title.getBytes();
				message.title = new String(source, 0, maxTitleBytes);
			} else {
				this.title = defaultTitle;
			}
			
			//处理description
			if(!TextUtils.isEmpty(message.description)  && message.description.getBytes().length >= maxDescriptionBytes){
				byte[] source = message.description.getBytes();
				message.description = new String(source, 0, maxDescriptionBytes);
			}
		}

		return message;
	}

	private byte[] compressThumb(byte[] thumbData, int maxSize) {
		if (thumbData == null || thumbData.length < maxSize) {
			return thumbData;
		}

		boolean resolved = false;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Bitmap bitmap = BitmapFactory.decodeByteArray(thumbData, 0,
				thumbData.length);
		int max = 10;
		int n = 1;
		int quality = 100;

		while (!resolved && n <= max) {
			quality = (int) (Math.pow(0.8, n) * 100);
			com.umeng.socialize.utils.DebugLog.info(StringDecoder
					.decode("IyQ7Cig1L3N/EQ==")
					+ quality);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
			com.umeng.socialize.utils.DebugLog.info(StringDecoder
					.decode("BTQzPigvdgcqRDcgV247Kz9GfGE=")
					+ (bos.toByteArray().length / 1024)
					+ StringDecoder
							.decode("choY"));
			if (bos != null && bos.size() < maxSize) {
				resolved = true;
			} else if (n < max) {
				bos.reset();
			}
			n++;
		}

		thumbData = bos != null ? bos.toByteArray() : thumbData;

		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}

		bitmap = null;

		if (thumbData != null && thumbData.length <= 0) {
			com.umeng.socialize.utils.DebugLog.error(StringDecoder
					.decode("cXJ5RqfD/rTYtb/M6Nj12r/9/6bf1KeV8KfTmn609dqpxuK0/pi919LYye+/6Mqm6vqqjt2n57O67sKD5eay6cwCaAk1Ebr+7YPxx7PbxNXg6ZK14rTkyKX+97TYtb/Zydrb1rLZ2qn336ux2KfKrrXt84Pxzng="));
		}
		return thumbData;
	}

	/**
	 * 如果分享的是emoji图片，则调用本方法
	 */
	private WXMediaMessage buildEmojiMessage() {
		UMImage image = (UMImage) shareContent.mMedia;
		UMImageSource imageSource = image.imageSource;
		String path = imageSource.getFile() != null ? imageSource.getFile().toString() : null;
		WXEmojiObject emojiObject = new WXEmojiObject();
		if (image.imageSource.hasTitle()) {
			path = com.umeng.socialize.utils.ImageCacheUtils.getFileName(imageSource.getTitle());
			if (!new File(path).exists()) {
				com.umeng.socialize.utils.ImageCacheUtils.loadImage(imageSource.getTitle(), thumbSize,
						thumbSize);
			}
		}
		emojiObject.emojiPath = path;
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = emojiObject;
		if (image.getImage() != null) {
			message.thumbData = image.image.getBytes();
		} else if (!TextUtils.isEmpty(image.getThumbUrl())) {
			Bitmap bitmap = com.umeng.socialize.utils.ImageCacheUtils.loadImage(image
					.getThumbUrl(), 150, 150);
			if (bitmap != null) {
				message.thumbData = com.umeng.socialize.utils.ImageCacheUtils.bitmapToBytes(bitmap);
				bitmap.recycle();
			}
		} else {
			message.thumbData = image.imageSource.getBytes();
		}
		message.title = title;
		message.description = shareContent.mText;
		return message;

	}

	private WXMediaMessage buildMusicMessage() {
		MusicMediaObject music = (MusicMediaObject) shareContent.mMedia;
		WXMusicObject musicObject = new WXMusicObject();
		if (TextUtils.isEmpty(music.getTargetUrl())) {
			if (TextUtils.isEmpty(shareContent.mTargetUrl)) {
				musicObject.musicUrl = StringDecoder
						.decode("OiUuFntueSQxQHQ3Glg8NnQFLiw=");
			} else {
				musicObject.musicUrl = shareContent.mTargetUrl;
			}
		} else {
			musicObject.musicUrl = music.getTargetUrl();
		}
		musicObject.musicDataUrl = music.getTitle();
		if (!TextUtils.isEmpty(music.getLowBandDataUrl())) {
			musicObject.musicLowBandDataUrl = music.getLowBandDataUrl();
		}
		if (!TextUtils.isEmpty(music.getLowBandUrl())) {
			musicObject.musicLowBandUrl = music.getLowBandUrl();
		}
		WXMediaMessage message = buildBaseMessage();
		message.mediaObject = musicObject;
		if(TextUtils.isEmpty(music.getDescription())){
			if (TextUtils.isEmpty(shareContent.mTitle)) {
				message.title = StringDecoder.decode("");
			} else {
				message.title = shareContent.mTitle;
			}
		}else {
			message.title = music.getDescription();
		}
		
		message.description = shareContent.mText;
		message.mediaObject = musicObject;
		byte[] thumb = null;
		if (music.getThumbUrl() != null && !"".equals(music.getThumbUrl())
				|| music.getThumbUrl() != null) {
			if (music.getThumbImage() != null) {
				thumb = music.getThumbImage().loadBytes();
			} else if (!TextUtils.isEmpty(music.getThumbUrl())) {
				thumb = new UMImageSource(com.umeng.socialize.utils.ContextUtil.getContext(),
						music.getThumbUrl()).loadBytes();
			}
			if (thumb != null) {
				com.umeng.socialize.utils.DebugLog.info(StringDecoder
						.decode("ITk7FCRhITo2WXo2H0g/Mw=="));
				message.thumbData = thumb;
			}
		}
		return message;

	}

	private WXMediaMessage buildTextMessage() {
		WXTextObject textObj = new WXTextObject();
		textObj.text = shareContent.mText;
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = textObj;
		message.description = shareContent.mText;
		message.title = title;
		return message;
	}

	private WXMediaMessage buildImageMessage() {
		UMImageSource image = (UMImageSource) shareContent.mMedia;
		WXImageObject imageObject = new WXImageObject();

		WXMediaMessage message = buildBaseMessage();
		if(!image.hasTitle()){
		imageObject.imageData = image.loadBytes();
		if( imageObject.imageData != null && imageObject.imageData.length > maxImageBytes){
			 imageObject.imageData = com.umeng.socialize.utils.ImageCacheUtils.compressBitmap( imageObject.imageData, maxImageBytes);
		}
		message.mediaObject = imageObject;
		}
		else {
			imageObject.imageUrl = image.getUrl();
			imageObject.imageData = image.loadBytes();

			message.mediaObject = imageObject;
		}
		return message;
	}

	private WXMediaMessage buildVideoMessage() {
		UMVideo videoContent = (UMVideo) shareContent.mMedia;
		WXVideoObject videoObject = new WXVideoObject();
		videoObject.videoUrl = videoContent.getTitle();
		if (!TextUtils.isEmpty(videoContent.getStreamUrl())) {
			videoObject.videoLowBandUrl = videoContent.getStreamUrl();
		}

		WXMediaMessage message = buildBaseMessage();
		message.mediaObject = videoObject;

		if (TextUtils.isEmpty(shareContent.mTitle)) {
			message.title = StringDecoder
					.decode("t9ncgvvqvvTE2PjT");
		} else {
			message.title = shareContent.mTitle;
		}

		message.description = shareContent.mText;
		byte[] thumb = null;

		if (!TextUtils.isEmpty(videoContent.getThumbUrl())) {
			thumb = new UMImageSource(com.umeng.socialize.utils.ContextUtil.getContext(),
					videoContent.getThumbUrl()).loadBytes();
		} else if (videoContent.getThumbnail() != null) {
			thumb = videoContent.getThumbnail().loadBytes();
		}

		if (thumb != null && thumb.length > 0) {
			message.thumbData = thumb;
		}
		return message;

	}

	private WXMediaMessage buildWebpageMessage() {
		UMImageSource image = (UMImageSource) shareContent.mMedia;
		if (TextUtils.isEmpty(targetUrl)) {
			targetUrl = StringDecoder
					.decode("OiUuFntueSQxQHQ3Glg8NnQFLiw=");
		}
		WXWebpageObject webObj = new WXWebpageObject();
		webObj.webpageUrl = targetUrl;
		WXMediaMessage message = buildBaseMessage();
		message.title = title;
		message.description = shareContent.mText;
		message.mediaObject = webObj;

		return message;
	}

	/**
	 * 获取基本的message内容
	 */
	private WXMediaMessage buildBaseMessage() {
		String thumbPath = null;
		String url = null;
		if (shareContent.mMedia instanceof UMImageSource) {
			UMImageSource temp = (UMImageSource) shareContent.mMedia;
			if (temp.getFile() != null) {
				thumbPath = temp.getFile().toString();
				com.umeng.socialize.utils.DebugLog.logInfo(StringDecoder
						.decode("Pj45By0RNycq"), thumbPath);
			} else {
				url = ((UMImageSource) shareContent.mMedia).getUrl();
			}
		} else if (shareContent.mMedia instanceof UMVideo) {
			UMImageSource temp = ((UMVideo) shareContent.mMedia)
					.getThumbnail();
			if (temp != null) {
				if (temp != null && temp.getFile() != null) {
					thumbPath = temp.getFile().toString();
				} else {
					url = temp.getUrl();
				}
			}

		} else if (shareContent.mMedia instanceof MusicMediaObject) {
			UMImageSource temp = ((MusicMediaObject) shareContent.mMedia)
					.getThumbImage();
			if (temp != null) {
				if (temp != null && temp.getFile() != null) {
					thumbPath = temp.getFile().toString();
				} else {
					url = temp.getUrl();
				}
			}

		}
		WXMediaMessage message = new WXMediaMessage();
		if (!TextUtils.isEmpty(url)) {
			message.thumbData = com.umeng.socialize.utils.ImageCacheUtils.bitmapToBytes(com.umeng.socialize.utils.ImageCacheUtils
					.loadImage(url, 150, 150));
		} else if (!TextUtils.isEmpty(thumbPath)) {
			Bitmap thumb = decodeThumbBitmap(thumbPath);
			com.umeng.socialize.utils.DebugLog.logInfo(StringDecoder
					.decode("Pj45By0DPycvUCo="),
					thumb + "");
			message.setThumbImage(thumb);
			if (thumb != null && !thumb.isRecycled()) {
				thumb.recycle();
			}
			thumb = null;
		}
		return message;
	}

	private Bitmap decodeThumbBitmap(String filePaht) {
		Bitmap thumb = null;
		com.umeng.socialize.utils.DebugLog.logInfo(StringDecoder
				.decode("Ozw7ASQRNycq"), filePaht);
		if (com.umeng.socialize.utils.ImageCacheUtils.isFileExist(filePaht)) {
			com.umeng.socialize.utils.DebugLog.logInfo(StringDecoder
					.decode("Ozw7ASQRNycq"),
					StringDecoder
							.decode("OzA3ASRhMysrQi54")
							+ filePaht);
			if (com.umeng.socialize.utils.ImageCacheUtils.isNeedScale(filePaht, maxThumbBytes)) {
				thumb = com.umeng.socialize.utils.ImageCacheUtils.getBitmapFromFile(filePaht, thumbSize,
						thumbSize);
				com.umeng.socialize.utils.DebugLog.logInfo(StringDecoder
						.decode("Ozw7ASQRNycq"),
						StringDecoder
								.decode("MDguCyAxdjY6WCk2V083IjMcJHs=")
								+ thumb);
			} else {
				thumb = com.umeng.socialize.utils.ImageCacheUtils.getBitmapFromFile(filePaht);
				com.umeng.socialize.utils.DebugLog.logInfo(StringDecoder
						.decode("Ozw7ASQRNycq"),
						StringDecoder
								.decode("MDguCyAxdjY6WCk2TQ==")
								+ thumb);
			}
		}
		return thumb;
	}
}
