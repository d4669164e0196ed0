package com.umeng.socialize.upload;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.base.BaseResponse;

import java.util.Map;

import org.json.JSONObject;

public class ShareUploadResponse
  extends BaseResponse
{
  public SHARE_MEDIA platform;
  public Map<SHARE_MEDIA, Integer> shareCounts;
  public String url;
  
  public ShareUploadResponse(JSONObject rawData)
  {
    super(rawData);
  }
  
  @Override
  public String toString()
  {
    return com.strings.codec.base.util.StringDecoder.decode("") + this.shareCounts + 
      com.strings.codec.base.util.StringDecoder.decode("") + 
      this.url + 
      com.strings.codec.base.util.StringDecoder.decode("") + 
      this.statusCode + 
      com.strings.codec.base.util.StringDecoder.decode("") + 
      this.message + com.strings.codec.base.util.StringDecoder.decode("");
  }
}
