package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.stringcodec.runtime.core.util.StringDecoder;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.VoiceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.common.ResourceHelper;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DebugLog;

import java.io.ByteArrayOutputStream;

public class WeiboMessageFactory extends WeiboContentBase {

    /** 缩略图压缩上限 24k */
    private final int thumbMaxBytes = 1024 * 24;

    /** 图片大小上限 150k */
    private final int imageMaxBytes = 1024 * 150;

    private Context context;
    private UMImageSource extraImage;

    public WeiboMessageFactory(ShareContent shareContent) {
        super(shareContent);

        if(shareContent.mMedia !=null&&shareContent.mMedia instanceof UMVideo){
            setVideoMedia((UMVideo)shareContent.mMedia);
        }

        if(shareContent.mMedia !=null&&shareContent.mMedia instanceof MusicMediaObject){
            setMusicMedia((MusicMediaObject)shareContent.mMedia);
        }
        
        if(shareContent.mExtra != null) {
        	extraImage = (UMImageSource) shareContent.mExtra;
        }
    }

    public void setContext(Context context){
        this.context = context;
    }

    public com.sina.weibo.sdk.api.WeiboMultiMessage buildMessage(){
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();

        weiboMessage.textObject = buildTextObject();

        if(getImageMedia() != null) {
            weiboMessage.imageObject = buildImageObject();
        }

        if(!TextUtils.isEmpty(getTargetUrl())){
            weiboMessage.mediaObject =  buildWebpageObject();
        }

        if(getMusicMedia() != null){
            weiboMessage.mediaObject =  buildMusicObject();
            DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if(getVideoMedia() != null){
            weiboMessage.mediaObject = buildVideoObject();
            DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return weiboMessage;
    }

    // 微博文本
    private TextObject buildTextObject() {
        TextObject textObject = new TextObject();
        textObject.text= getText();
        return textObject;
    }

    // 微博图片
    private ImageObject buildImageObject() {
        ImageObject imageObject = new ImageObject();
        if (getImageMedia().getBitmap() != null) {
            byte[] bytes = getImageMedia().getBytes();
            imageObject.setImageObject(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        return imageObject;
    }

    // 网页
    private WebpageObject buildWebpageObject() {
    	WebpageObject webPageObject = new WebpageObject();
        webPageObject.identify = com.sina.weibo.sdk.utils.Utility.generateGUID();
        
        if(TextUtils.isEmpty(getTitle())) {
            webPageObject.title = StringDecoder.decode("");
        }else {
            webPageObject.title = getTitle();
        }
        
        webPageObject.description = getText();
        	
        Bitmap imgBitmap = null;
        if(extraImage != null) {
        	byte[] bytes = extraImage.getBytes();
        	if(bytes != null && bytes.length > thumbMaxBytes) {
        		byte[] thumbBytes = compressToLimit(bytes, thumbMaxBytes);
        		imgBitmap= BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.length);
        	}else {
        		imgBitmap = extraImage.getBitmap();
        	}
        }else {
        	imgBitmap= BitmapFactory.decodeResource(context.getResources(), 
                    ResourceHelper.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")));
        }
        
        webPageObject.setThumbImage(imgBitmap);
        webPageObject.actionUrl = getTargetUrl();
        webPageObject.defaultText = getText();

        DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + webPageObject.checkArgs());
        return webPageObject;
    }
    
    public byte [] compressBitmap(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private MusicObject buildMusicObject(){
	MusicObject musicObject = new MusicObject();
	musicObject.identify = com.sina.weibo.sdk.utils.Utility.generateGUID();

	if(TextUtils.isEmpty(getTitle())) {
		musicObject.title = StringDecoder.decode("");
	}else {
		musicObject.title = getTitle();
	}

	musicObject.description =getMusicMedia().shareId;

        Bitmap bitmap = null;
        if(getMusicMedia().getThumbImage() != null) {
            byte[] img = compressToLimit(getMusicMedia().getThumbImage().getBytes(), thumbMaxBytes);
            if (img != null) {
        	    bitmap  = BitmapFactory.decodeByteArray(img, 0, img.length);
            }
        } else if(!TextUtils.isEmpty(getMusicMedia().getTargetUrl())) {
    	    UMImageSource thumbSource = new UMImageSource(ContextUtil.getContext(),getMusicMedia().getTargetUrl());
    	    byte[] thumbBytes = compressToLimit(thumbSource.getBytes(),thumbMaxBytes);
    	    if(thumbBytes != null) {
    	        bitmap = BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.length);
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
	    } else {
    	    bitmap = BitmapFactory.decodeResource(context.getResources(),
            ResourceHelper.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")));
        }

	musicObject.setThumbImage(bitmap);

	musicObject.actionUrl = getMusicMedia().getTitle();
	if(!TextUtils.isEmpty(getMusicMedia().getLowBandDataUrl())){
	    musicObject.dataUrl = getMusicMedia().getLowBandDataUrl();
	}
	if(!TextUtils.isEmpty(getMusicMedia().getTitle())){
	    musicObject.dataHdUrl = getMusicMedia().getTitle();
	}
	if(!TextUtils.isEmpty(getMusicMedia().getLinkUrl())){
        musicObject.h5Url = getMusicMedia().getLinkUrl();
	}

	if(getMusicMedia().getDuration() > 0){
	    musicObject.duration = getMusicMedia().getDuration();
	}else {
        musicObject.duration = 10;
    }

	if(!TextUtils.isEmpty(getMusicMedia().getExtra())){
	    musicObject.description = getMusicMedia().getExtra();
	}

	if(!TextUtils.isEmpty(getText())){
	    musicObject.defaultText = getText();
	}
	return musicObject;
    }

    private VideoObject buildVideoObject() {

	VideoObject videoObject = new VideoObject();
	videoObject.identify = com.sina.weibo.sdk.utils.Utility.generateGUID();
	if (TextUtils.isEmpty(getTitle())) {
	    videoObject.title = StringDecoder.decode("");
	} else {
	    videoObject.title = getTitle();
	}

	videoObject.description =getText();

        Bitmap bitmap = null;
        if(getVideoMedia().getThumbnail() != null) {
            byte[]img = compressToLimit(getVideoMedia().getThumbnail().getBytes(), thumbMaxBytes);
            if(img != null) {
            bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
        }
        }else if(!TextUtils.isEmpty(getVideoMedia().getTargetUrl())) {
            UMImageSource thumbSource = new UMImageSource(ContextUtil.getContext(),getVideoMedia().getTargetUrl());
            byte[] thumbBytes = compressToLimit(thumbSource.getBytes(), thumbMaxBytes);
            if(thumbBytes != null) {
            bitmap = BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.length);
        }
        }else {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
            ResourceHelper.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")));
        }

        videoObject.setThumbImage(bitmap);

	videoObject.actionUrl = getVideoMedia().getTitle();
	if(!TextUtils.isEmpty(getVideoMedia().getStreamUrl())){
	    videoObject.dataUrl = getVideoMedia().getStreamUrl();
	}
	if(!TextUtils.isEmpty(getVideoMedia().getTitle())){
	    videoObject.dataHdUrl = getVideoMedia().getTitle();
	}
	if(!TextUtils.isEmpty(getVideoMedia().getTargetUrl2())){
        videoObject.h5Url = getVideoMedia().getTargetUrl2();
	}

	if(getVideoMedia().getDuration() > 0){
	    videoObject.duration = getVideoMedia().getDuration();
	}else {
        videoObject.duration = 10;
    }

	if(!TextUtils.isEmpty(getVideoMedia().getExtra())){
	    videoObject.description = getVideoMedia().getExtra();
	}

	videoObject.defaultText = StringDecoder.decode("");
	return videoObject;
    }

    private VoiceObject buildVoiceObject() {
        return null;
    }

    // 逐步降低JPEG质量，直到大小小于limit
    private byte[] compressToLimit(byte[] bytes, int limit) {
        if(bytes != null && bytes.length >= limit) {

            ByteArrayOutputStream baos  = new ByteArrayOutputStream();
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            boolean isLimitSuccess   = false;
            for(int i = 1; !isLimitSuccess && i <= 20; i++) {
                int ratio = (int) (Math.pow(0.8, i)*100);
                bmp.compress(Bitmap.CompressFormat.JPEG, ratio, baos);
                if(baos != null && baos.size() < limit) {
                    isLimitSuccess = true;
                }else if(i < 20) {
                    baos.reset();
                }
            }
            if(baos != null) {
                bytes = baos.toByteArray();
                if (!bmp.isRecycled()) {
                    bmp.recycle();
                }
                if(bytes != null && bytes.length <= 0) {
                    return bytes;
                }
                return bytes;
            }
        }
        DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + (bytes != null ? bytes.length : 0));
        return bytes;
    }
}
