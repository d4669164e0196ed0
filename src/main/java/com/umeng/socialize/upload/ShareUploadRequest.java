package com.umeng.socialize.upload;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.Config;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.net.base.SocializeRequest;
import com.umeng.socialize.utils.DebugLog;
import com.umeng.socialize.utils.ShareUtils;

public class ShareUploadRequest
  extends SocializeRequest
{
  private static final int requestType = 9;
  private static final String baseUrl = com.strings.codec.base.util.StringDecoder.decode("");
  
  private String content;
  private String text;
  private String targetId;
  private String extraInfo;
  private UMediaObject media;
  
  public ShareUploadRequest(Context context, String content, String toLoginString)
  {
    super(context, "", ShareUploadResponse.class, 9, SocializeRequest.RequestMethod.POST);
    this.mContext = context;
    this.content = content;
    this.extraInfo = toLoginString;
    setRequestFlag(1);
  }
  
  public void setContent(String content)
  {
    this.content = content;
  }
  
  public void setText(String txt)
  {
    this.text = txt;
  }
  
  public void setTargetId(String targetId)
  {
    this.targetId = targetId;
  }
  
  public void setExtraInfo(String ui)
  {
    this.extraInfo = ui;
  }
  
  public void setMedia(UMediaObject media)
  {
    this.media = media;
  }
  
  @Override
  protected String getPath()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(baseUrl);
    builder.append(ShareUtils.getMetaChannel(this.mContext));
    builder.append(com.strings.codec.base.util.StringDecoder.decode("")).append(Config.EntityKey).append(com.strings.codec.base.util.StringDecoder.decode(""));
    return builder.toString();
  }
  
  @Override
  public void onPrepareRequest()
  {
    super.onPrepareRequest();
    
    String updatedText = String.format(com.strings.codec.base.util.StringDecoder.decode(""), new Object[] { content, this.text == null ? "" : this.text });
    String channel = ShareUtils.getMetaChannel(this.mContext);
    addStringParams(com.strings.codec.base.util.StringDecoder.decode(""), updatedText);
    addStringParams(com.strings.codec.base.util.StringDecoder.decode(""), updatedText);
    addStringParams(com.strings.codec.base.util.StringDecoder.decode(""), channel);
    addStringParams(com.strings.codec.base.util.StringDecoder.decode(""), this.targetId);
    addStringParams(com.strings.codec.base.util.StringDecoder.decode(""), this.extraInfo);
    
    DebugLog.logDebug(com.strings.codec.base.util.StringDecoder.decode(""), com.strings.codec.base.util.StringDecoder.decode("") + updatedText + 
      " " + 
      ShareUtils.getMetaChannel(this.mContext) + 
      " " + 
      this.targetId + " " + this.extraInfo);
    
    addMediaParams(this.media);
    
    if (!TextUtils.isEmpty(Config.getAdapterSDK())) {
      addStringParams(Config.getAdapterSDK(), Config.getAdapterSDKVersion());
    }
  }
}
