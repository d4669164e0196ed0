package com.umeng.socialize.media;

import android.content.Context;

import com.umeng.socialize.net.utils.ParamKeys;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片的媒体对象
 */
public class UMImage extends BaseMediaObject {
    public UMImageSource image;
	public UMImageSource imageSource;

    public UMImage(Context context, String url) {
        super(url);
        this.imageSource = new UMImageSource(context, url);
    }

    /**
     * 图片媒体对象构造函数
     *
     * @param context
     *            图片上下文
     * @param file
     *            分享文件
     */
    public UMImage(Context context, File file) {
    	this.imageSource = new UMImageSource(context,file);
    }

	@Override
	public MediaType getMediaType() {
		return MediaType.IMAGE;
	}
	@Override
	public final Map<String,Object> toParams(){
		Map<String,Object> params = new HashMap<String,Object>();
		if( this.hasTitle()){
			params.put(ParamKeys.KEY_TITLE, this.title);
			params.put(ParamKeys.KEY_MEDIA_TYPE, this.getMediaType());
		}
		return params;
	}
    /**
     * 设置分享内容
     */
    public void setImage(UMImageSource image) {
        this.image = image;
        this.imageSource = image;
    }

    /**
     * 获取分享内容
     */
    public UMImageSource getImage() {
        return image;
    }

    @Override
    public byte[] getBytes() {
        return imageSource != null ? imageSource.getBytes() : null;
    }

    @Override
    public String toString() {
        return com.a.a.a.a.b_2.a("") + image + com.a.a.a.a.b_2.a("");
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
