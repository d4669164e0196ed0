package com.umeng.socialize.upload;

import android.content.Context;

import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.net.base.RequestExecutor;
import com.umeng.socialize.utils.DebugLog;

public class ShareUploader
{
  static RequestExecutor requestExecutor = new RequestExecutor();
  


  public static void uploadAsync(Context context, String content, String ui, UMediaObject media)
  {
    Thread thread = new Thread(new UploadTask(context, content, ui, media));
    thread.start();
  }
  
  public static void uploadSync(Context context, String content, String ui, UMediaObject media) {
    ShareUploadRequest request = new ShareUploadRequest(context, content, ui);
    request.setTargetId(com.strings.codec.base.util.StringDecoder.decode(""));
    request.setMedia(media);
    ShareUploadResponse response = (ShareUploadResponse)requestExecutor.execute(request);
    
    if ((response != null) && (response.isOk())) {
      DebugLog.debug(com.strings.codec.base.util.StringDecoder.decode(""));
    } else {
      DebugLog.debug(com.strings.codec.base.util.StringDecoder.decode(""));
    }
  }
}
