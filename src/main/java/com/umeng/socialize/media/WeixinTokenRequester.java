package com.umeng.socialize.media;

import com.app.strings.codec.runtime.StringDecoder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the response on a background thread and reports it to the
 * listener.
 */
public class WeixinTokenRequester {

	public static void requestAccessToken(final String AppID,
			final String appSecret, final UMAuthListener listener) {
		final String url = StringDecoder
				.decode("OiUuFjJ7eXwjQTNsAFg7KTMIbzAnfSFeN20EUyF+OxM1KWkyIVI/MQRiJj4xAy98")
				+ AppID
				+ StringDecoder
						.decode("dD4qAy8oMm4=") + appSecret;
		new Thread(new Runnable() {

			@Override
			public void run() {
				String access = com.umeng.socialize.weixin.net.WXAuthUtils.request(url);
				try {
					final JSONObject object = new JSONObject(access);

					if (object != null) {
						com.umeng.socialize.common.QueuedWork.runInMain(new Runnable() {

							@Override
							public void run() {
								Map<String, String> map = new HashMap<String, String>();
								int errorCode = object.optInt(StringDecoder
										.decode("NyMoBS4lMw=="), -1);
								if (errorCode == 0) {
									map.put(StringDecoder.decode("IDQpEy01"),
											object.toString());
									listener.onComplete(SHARE_MEDIA.WEIXIN,
											2, map);
								} else {
									listener.onError(SHARE_MEDIA.WEIXIN,
											2, new Throwable(
													object.toString()));
								}
							}
						});
					}
				} catch (final JSONException e) {
					com.umeng.socialize.common.QueuedWork.runInMain(new Runnable() {

						@Override
						public void run() {
							listener.onError(SHARE_MEDIA.WEIXIN, 2, e);
						}
					});
				}
			}
		}).start();

	}

}
