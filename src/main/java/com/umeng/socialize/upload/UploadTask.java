package com.umeng.socialize.upload;

import android.content.Context;

import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.utils.DebugLog;

final class UploadTask
  implements Runnable
{
  final Context context;
  final String content;
  final String extraInfo;
  final UMediaObject media;
  
  UploadTask(Context context, String content, String extraInfo, UMediaObject media)
  {
    this.context = context;
    this.content = content;
    this.extraInfo = extraInfo;
    this.media = media;
  }
  
  @Override
  public void run()
  {
    ShareUploadRequest request = new ShareUploadRequest(this.context, this.content, this.extraInfo);
    request.setMedia(this.media);
    
    ShareUploadResponse response = (ShareUploadResponse)ShareUploader.requestExecutor.execute(request);
    
    if ((response != null) && (response.isOk())) {
      DebugLog.debug(com.strings.codec.base.util.StringDecoder.decode(""));
    } else {
      DebugLog.debug(com.strings.codec.base.util.StringDecoder.decode(""));
    }
  }
}
