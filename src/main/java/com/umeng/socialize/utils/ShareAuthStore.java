package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.common.codec.text.util.StringDecoder;

/**
 * 社会化平台授权信息的存储
 */
public class ShareAuthStore {

	// 日志标签
	private static final String TAG = StringDecoder.decode("");
    private static final String RESERVED_KEY = StringDecoder.decode("");

	/**
	 * 判断授权信息是否有效，只要有token即返回true
	 * 
	 * @param context
	 *            上下文
	 * @param media
	 *            授权的平台
	 * @return true 授权信息有效；false 授权信息无效
	 */
	public static boolean isAuthorized(Context context, SHARE_MEDIA media) {
		if (context == null) {
			DebugLog.logWarn(TAG, StringDecoder.decode(""));
			return false;
		}

		if (media == null || media == SHARE_MEDIA.GENERIC) {
			DebugLog.logWarn(TAG, StringDecoder.decode(""));
			return false;
		}

		boolean islogin = false;
		String token = getToken(context, media);
		if (!TextUtils.isEmpty(token))
			islogin = true;
		return islogin;
	}

	/**
	 * 判断当前平台的授权信息是否有效，如果已经授权过，会校验对应的过期时间
	 * 
	 * 
	 * @param context
	 *            上下文
	 * @param media
	 *            授权的平台
	 * @return true 授权信息有效；false 授权信息无效
	 */
	public static boolean isAuthValid(Context context, SHARE_MEDIA media) {
		boolean isvalid = false;
		if (isAuthorized(context, media)) {
			long time = getExpireTime(context, media);
			long current = System.currentTimeMillis() / 1000;
			isvalid = (current < time);
		}
		return isvalid;
	}

	
	
	
	
	/**
	 * @return map key -> 授权平台 value -> 授权信息
	 * 
	 */
	public static Map<SHARE_MEDIA, String>  getAuthorizedPlatforms(Context context) {
		Map<SHARE_MEDIA, String> authMap = new HashMap<SHARE_MEDIA, String>();
		try {
			SHARE_MEDIA[] defaultPlatforms = SHARE_MEDIA.getDefaultPlatform();
			for (SHARE_MEDIA thirdPlatform : defaultPlatforms) {
				if (isAuthorized(context, thirdPlatform)) {
					String token = getToken(context, thirdPlatform);
					authMap.put(thirdPlatform, token);
					DebugLog.logInfo(TAG, StringDecoder.decode("")
							+ thirdPlatform.toString());
				} else {
					DebugLog.logInfo(TAG, StringDecoder.decode("")
							+ thirdPlatform.toString());
				}
			}
			DebugLog.logInfo(TAG, StringDecoder.decode("")
					+ authMap.size());
		} catch (NullPointerException e) {
			DebugLog.logInfo(TAG, StringDecoder.decode(""));
			authMap = null;
		}

		return authMap;
	}

	/**
	 * 本地存储过期时间
	 * 
	 * @param context
	 * @param media
	 * @param donation
	 */
	public static void saveExpireTime(Context context, SHARE_MEDIA media, String donation) {
		if (context == null) {
			DebugLog.logWarn(TAG, StringDecoder.decode(""));
			return;
		}
		String mediaStr = media.toString();
		if (TextUtils.isEmpty(mediaStr)) {
			DebugLog.logWarn(TAG, StringDecoder.decode(""));
			return;
		}
		if (TextUtils.isEmpty(donation))
			return;

		long valid = 0;
		try {
			valid = Long.valueOf(donation);
		} catch (Exception e) {
		}
		if (valid <= 0) {
			DebugLog.logWarn(TAG, mediaStr+StringDecoder.decode("") + valid);
			return;
		}

		long current = System.currentTimeMillis() / 1000;
		long time = current + valid;

		SharedPreferences perferences = context.getSharedPreferences(StringDecoder.decode(""),
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.putLong(mediaStr, time);
		editor.commit();
	}

	/**
	 * 获得授权过期时间
	 * 
	 * @param context
	 * @param media
	 */
	public static long getExpireTime(Context context, SHARE_MEDIA media) {
		if (context == null) {
			DebugLog.logWarn(TAG, StringDecoder.decode(""));
			return (long) 0;
		}
		String mediaStr = media.toString();
		if (TextUtils.isEmpty(mediaStr)) {
			DebugLog.logWarn(TAG, StringDecoder.decode(""));
			return (long) 0;
		}

		SharedPreferences perferences = context.getSharedPreferences(StringDecoder.decode(""),
				Context.MODE_PRIVATE);

		return perferences.getLong(mediaStr, 0);
	}

	/**
	 * 取消授权后，清除过期时间
	 * 
	 * @param context
	 * @param media
	 */
	public static void removeExpireTime(Context context, SHARE_MEDIA media) {
		if (context == null) {
			DebugLog.logWarn(TAG, StringDecoder.decode(""));
			return;
		}
		String mediaStr = media.toString();
		if (TextUtils.isEmpty(mediaStr)) {
			DebugLog.logWarn(TAG, StringDecoder.decode(""));
			return;
		}

		SharedPreferences perferences = context.getSharedPreferences(StringDecoder.decode(""),
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.remove(mediaStr);
		editor.commit();
	}

	public static final String KEY_USER_ICON = StringDecoder.decode("");
	public static final String KEY_NICKNAME = StringDecoder.decode("");
	
	
	/**
	 * 获取AccessToken
	 * 
	 * @param context
	 * @param media
	 */
	public static String getToken(Context context, SHARE_MEDIA media) {
		if(media==null){
			return "";
		}
		SharedPreferences openIDPrefs = context.getSharedPreferences(StringDecoder.decode(""),
				Context.MODE_PRIVATE);
		String appkey = media.toString();
		return TextUtils.isEmpty(appkey) ? "" : openIDPrefs.getString(appkey,
				"");
	}

	/**
	 * 保存token
	 * 
	 * @param context
	 * @param media
	 * @param token
	 */
	public static void saveToken(Context context, SHARE_MEDIA media, String token) {
		SharedPreferences openIDPrefs = context.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
		synchronized (openIDPrefs) {
			SharedPreferences.Editor openIDEditor = openIDPrefs.edit();
			String appkey = media.toString();

			if (!TextUtils.isEmpty(appkey)) {
				openIDEditor.putString(appkey, token);
				openIDEditor.commit();
				DebugLog.logDebug(TAG, StringDecoder.decode("")
						+ appkey);
			}

		}
	}

	public static void saveOauthToken(Context context, SHARE_MEDIA media,
			String oauthTokenKey, String oauthTokenSecrect) {
		SharedPreferences openIDPrefs = context.getSharedPreferences(
				StringDecoder.decode(""), Context.MODE_PRIVATE);
		synchronized (openIDPrefs) {
			SharedPreferences.Editor openIDEditor = openIDPrefs.edit();
			String appkey = media.toString();

			if (!TextUtils.isEmpty(appkey)) {
				openIDEditor.putString(appkey + StringDecoder.decode(""), oauthTokenKey);
				openIDEditor.putString(appkey + StringDecoder.decode(""), oauthTokenSecrect);
				openIDEditor.commit();
			}

		}
	}
	
	public static String[] getOauthToken(Context context, SHARE_MEDIA media) {
		SharedPreferences openIDPrefs = context.getSharedPreferences(
				StringDecoder.decode(""), Context.MODE_PRIVATE);
			String appkey = media.toString();
			String[] openId = new String[0];
			if (openIDPrefs.contains(appkey + StringDecoder.decode(""))
					&& openIDPrefs.contains(appkey + StringDecoder.decode(""))) {
				String oauthToken = openIDPrefs
						.getString(appkey + StringDecoder.decode(""), "");
				String oauthTokenSecret = openIDPrefs
						.getString(appkey + StringDecoder.decode(""), "");
				openId = new String[2];
				openId[0] = oauthToken;
				openId[1] = oauthTokenSecret;
			}
			return openId;
	}

	/**
	 * 保存登陆信息
	 * 
	 * @param context
	 * @param result
	 */
	public static void saveLoginInfo(Context context, JSONObject result) {

		String accessToken = result.optString(StringDecoder.decode(""), "");
		String secrect = result.optString(StringDecoder.decode(""), "");
		String expires_in = result.optString(StringDecoder.decode(""), "");
		storeLoginInfo(context, accessToken, secrect, expires_in);

	}

	public static void saveLoginInfo(Context context, Bundle extras) {
		storeLoginInfo(context, extras.getString(StringDecoder.decode("")), extras.getString(StringDecoder.decode("")),
				extras.getString(StringDecoder.decode("")));
	}

	/**
	 * 登陆信息保存到本地
	 * 
	 * @param context
	 * @param token
	 * @param secret
	 * @param expires_in
	 */
	private static void storeLoginInfo(Context context, String token, String secret,
			String expires_in) {


		SharedPreferences openIDPrefs = context.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
		synchronized (openIDPrefs) {
			SharedPreferences.Editor openIDEditor = openIDPrefs.edit();
			if (!(TextUtils.isEmpty(token) && TextUtils.isEmpty(secret))) {
				openIDEditor.putString(StringDecoder.decode(""), token);
				openIDEditor.putString(StringDecoder.decode(""), secret);
				openIDEditor.putString(StringDecoder.decode(""),
						toExpireTimestamp(expires_in));
				openIDEditor.commit();
				DebugLog.logDebug(TAG, StringDecoder.decode(""));
			}

		}

	}

	public static String[] getLoginInfo(Context context) {
		String[] u_t_e = null;
		SharedPreferences openIDPrefs = context.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);

		String token_key = StringDecoder.decode("");
		String secret_key = StringDecoder.decode("");
		String expire_in = StringDecoder.decode("");

		if (openIDPrefs.contains(token_key) && openIDPrefs.contains(secret_key)) {

			String token = openIDPrefs.getString(
                    token_key, "");
			String secret = openIDPrefs.getString(
                    secret_key, "");
			String expire = openIDPrefs.getString(
                    expire_in, "");
			
			DebugLog.logDebug(TAG, StringDecoder.decode("")
					+ expire);

			boolean isExpried = isExpired(expire);
			if (!isExpried) {
				u_t_e = new String[3];
				u_t_e[0] = token;
				u_t_e[1] = secret;
				u_t_e[2] = expire;
			}
		}

		return u_t_e;
	}

	private static String toExpireTimestamp(String expires_in) {
		long valid = 0;
		try {
			valid = Long.parseLong(expires_in);
		} catch (NumberFormatException e) {
		}
		long timestamp = System.currentTimeMillis() / 1000 + valid;
		return String.valueOf(timestamp);
	}

	public static boolean isExpired(String expires_timestamp) {
		long now = System.currentTimeMillis() / 1000;
		return now >= Long.parseLong(expires_timestamp);
	}

	public static void removeAuth(Context context, SHARE_MEDIA media) {
		SharedPreferences openIDPrefs = context.getSharedPreferences(
				StringDecoder.decode(""), Context.MODE_PRIVATE);
		synchronized (openIDPrefs) {
			SharedPreferences.Editor openIDEditor = openIDPrefs.edit();

			openIDEditor.remove(media.toString());
			openIDEditor.remove(media.toString() + StringDecoder.decode(""));
			openIDEditor.remove(media.toString() + StringDecoder.decode(""));
			openIDEditor.commit();
			DebugLog.logDebug(TAG, StringDecoder.decode("")
					+ media.toString());
		}
		removeUserId(context, media);
	}

	public static void saveUserInfo(Context context, String usericon,
			String nickname) {
		SharedPreferences openIDPrefs = context.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
		synchronized (openIDPrefs) {
			SharedPreferences.Editor openIDEditor = openIDPrefs.edit();
			openIDEditor.putString(KEY_USER_ICON, usericon);
			openIDEditor.putString(KEY_NICKNAME, nickname);
			openIDEditor.commit();

		}

	}
	
	public static Map<String, String> getUserInfo(Context context){
		SharedPreferences openIDPrefs = context.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
		String primary = openIDPrefs.getString(KEY_USER_ICON, "");
		String secondary = openIDPrefs.getString(KEY_NICKNAME, "");
		Map<String, String> userinfo = new HashMap<String, String>();
		userinfo.put(KEY_USER_ICON, primary);
		userinfo.put(KEY_NICKNAME, secondary);
		return userinfo;
	}

	/**
	 * 保存成功登录的用户ID
	 *  
	 * 
	 * @param context
	 * @param media
	 * @param id
	 */
	public static void saveUserId(Context context, SHARE_MEDIA media, String id) {
		SharedPreferences preferences =  context.getSharedPreferences(
				StringDecoder.decode(""), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(media.toString(), id);
		editor.commit();
	}

	/**
	 * 
	 * 删除登录的用户ID及其用户信息
	 * 
	 * @param context
	 * @param media
	 */
	public static void removeUserId(Context context, SHARE_MEDIA media) {
		// 删除ID
		SharedPreferences idPrefs =  context.getSharedPreferences(
				StringDecoder.decode(""), Context.MODE_PRIVATE);
		SharedPreferences.Editor idEditor = idPrefs.edit();
		idEditor.remove(media.toString());
		idEditor.commit();

		// 删除用户信息的有效期
		SharedPreferences userInfoPrefs =  context.getSharedPreferences(
				StringDecoder.decode(""), Context.MODE_PRIVATE);
		SharedPreferences.Editor userInfoEditor = userInfoPrefs.edit();
		userInfoEditor.remove(media.toString());
		userInfoEditor.commit();
	}

	/**
	 * 获取登录的用户ID
	 * 
	 * @param context
	 * @param media
	 * 
	 * @return 当前平台下登录的用户ID，没有返回""
	 */
	public static String getUserId(Context context, SHARE_MEDIA media) {
		SharedPreferences preferences =  context.getSharedPreferences(
				StringDecoder.decode(""), Context.MODE_PRIVATE);
		return preferences.getString(media.toString(), "");
	}

	/*
	 * 保存用户信息的有效期
	 */
	public static void saveUserInfoExpireTime(Context context, SHARE_MEDIA media, long expires) {
		SharedPreferences sharedPre =  context.getSharedPreferences(
				StringDecoder.decode(""), 0);
		long time = System.currentTimeMillis() / 1000;
		long donation = time + expires;

		SharedPreferences.Editor editor = sharedPre.edit();
		editor.putLong(media.toString(), donation);
		editor.commit();
	}

	/*
	 * 判断当前账户信息是否仍在有效期内
	 * 
	 * @param media
	 */
	public static boolean isUserInfoValid(Context context, SHARE_MEDIA media) {
		SharedPreferences sharedPre =  context.getSharedPreferences(
				StringDecoder.decode(""), Context.MODE_PRIVATE);
		long current = System.currentTimeMillis() / 1000;
		long retain = sharedPre.getLong(media.toString(), 0);
		return retain > current;
	}
}
