/*
 * Routes a SystemMessage to a screen by its urlType. Web-type messages open WebViewActivity with
 * the message title and URL, and app-type messages go through openUrl. openUrl parses an in-app
 * URL into a host and key/value parameters and opens the shop detail screen when the host matches.
 * Other types and hosts do nothing.
 */
package com.fentatec.used.support.utils;

import android.content.Context;

import com.strings.codec.runtime.core.StringDecoder;
import com.fentatec.used.network.model.message.SystemMessage;
import com.fentatec.used.ui.common.webBrowser.WebViewActivity;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;

import java.util.HashMap;
import java.util.Map;

public class MessageRouter {

  private static final String SHOP_DETAIL_TYPE = StringDecoder.decode("");

  private static final String WEB_URL_TYPE = StringDecoder.decode("");

  private static final String APP_URL_TYPE = StringDecoder.decode("");

  public static void openMessage(Context context,SystemMessage message,boolean needTask) {
    // Defaults needShare to false.
    openMessage(context,message,needTask,false);
  }

  public static void openMessage(Context context,SystemMessage message,boolean needTask,boolean needShare) {
    if (message != null) {
      String type = message.urlType;
      if (type.equals(WEB_URL_TYPE)) {
        // needTask selects the new-task launch, which ignores needShare; otherwise needShare is
        // passed through.
        if (needTask) {
          WebViewActivity.startNewTask(context,message.title,message.url);
        } else {
          WebViewActivity.startWithShare(context,message.title,message.url,needShare);
        }
      } else if (type.equals(APP_URL_TYPE)) {
        openUrl(context,message.url,needTask);
      }
    }
  }

  public static void openUrl(Context context,String url,boolean needTask) {
    // 拆出主机部分和键值参数
    String[] segments = url.split(StringDecoder.decode(""));
    String hostname = "";
    Map<String,String> params = new HashMap<>();
    if (segments.length > 0) {
      hostname = segments[0];
    }
    if (segments.length > 1) {
      String paramString = segments[1];
      String[] paramArray = paramString.split(StringDecoder.decode(""));
      for (String param : paramArray) {
        String[] keyValuePair = param.split(StringDecoder.decode(""));
        // Pairs that split into anything other than two parts are dropped. This includes a pair
        // with an empty value, since split discards trailing empty strings. A repeated key keeps
        // its last value.
        if (keyValuePair.length == 2) {
          params.put(keyValuePair[0],keyValuePair[1]);
        }
      }
    }
    if (hostname.equals(SHOP_DETAIL_TYPE)) {
      // A missing or non-numeric id makes parseInt throw NumberFormatException.
      int id = Integer.parseInt(params.get(StringDecoder.decode("")));
      if (needTask) {
        BaseShopDetailViewFrag.launchForResult(context,id,0);
      } else {
        BaseShopDetailViewFrag.launch(context,id,0);
      }
    }
  }
}
