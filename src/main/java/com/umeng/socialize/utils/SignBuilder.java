package com.umeng.socialize.utils;

import android.content.Context;
import android.os.Build;

import com.protect.text.runtime.core.StringDecoder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.utils.CryptoUtils;

public class SignBuilder {
	
	private String protocolVersion = StringDecoder.decode("");
	private String appKey = null;
	private String appSecret = null;
	private String appId = null;
	private String targetUrl = null;
	private String uid = null;
	private String sessionId = null;
	private String extra = null;
	
	private String mediaName = null;
	
	private String deviceId = null;
	private String deviceIdHash = null;
	private String networkOperator = null;
	private String simState = null;
	private String deviceModel = null;
	private String osType = null;
	private String osVersion = null;
	private String timestamp = null;
	private String packageName = null;

	public SignBuilder(Context context) {
		deviceId = DeviceInfoUtils.getDeviceId(context);

		if (deviceId != null) {
			deviceIdHash = CryptoUtils.hash(deviceId);
		}

		networkOperator = DeviceInfoUtils.getMacAddress(context);
		simState = DeviceInfoUtils.getNetworkType(context)[0];
		deviceModel = Build.MODEL;
		osType = StringDecoder.decode("");
		osVersion = StringDecoder.decode("");
		timestamp = String.valueOf(System.currentTimeMillis());
		packageName = StringDecoder.decode("");
	}

	public SignBuilder setAppKey(String value) {
		appKey = value;
		return this;
	}

	public SignBuilder setAppSecret(String value) {
		appSecret = value;
		return this;
	}

	public SignBuilder setAppId(String value) {
		appId = value;
		return this;
	}

	public SignBuilder setTargetUrl(String value) {
		targetUrl = value;
		return this;
	}

	public SignBuilder setMedia(SHARE_MEDIA media) {
		mediaName = media.toString();
		return this;
	}


	public SignBuilder setUid(String value) {
		uid = value;
		return this;
	}
	public SignBuilder setExtra(String value){
		extra = value;
		return this;
	}
	public SignBuilder setSessionId(String value) {
        sessionId = value;
        return this;
    }
	
	// 参数不会被记录
	public SignBuilder addParam(String key, String value) {
		return this;
	}
	
	public String buildSign() {
		StringBuilder sb = new StringBuilder();
		sb.append(appKey);
		sb.append(appSecret);
		sb.append(appId);
		sb.append(StringDecoder.decode(""));
		sb.append(targetUrl);
		sb.append(StringDecoder.decode(""));
		sb.append(buildParams());

		return sb.toString();
	}
	
	public String buildSignEncrypted() {
        StringBuilder sb = new StringBuilder();
        sb.append(appKey);
        sb.append(appSecret);
        sb.append(appId);
        sb.append(StringDecoder.decode(""));
        sb.append(targetUrl);
        sb.append(StringDecoder.decode(""));
        String params = buildParams();
        DebugLog.info(StringDecoder.decode("") + params);
        CryptoUtils.setKey(appId);
        String sign;
        try {
            sign = CryptoUtils.encrypt(params, StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            sb.append(sign);
        } catch (Exception e) {
            DebugLog.warn(StringDecoder.decode(""));
            sb.append(params);
        }
        return sb.toString();
    }

	private String buildParams() {
		StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode("")).append(mediaName.toLowerCase());
		sb.append(StringDecoder.decode("")).append(uid);
		sb.append(StringDecoder.decode("")).append(appId);
		sb.append(StringDecoder.decode("")).append(packageName);
		sb.append(StringDecoder.decode("")).append(protocolVersion);
		if (deviceId != null) {
			sb.append(StringDecoder.decode("")).append(deviceId);
		}
		if (deviceIdHash != null) {
			sb.append(StringDecoder.decode("")).append(deviceIdHash);
		}
		if (networkOperator != null) {
			sb.append(StringDecoder.decode("")).append(networkOperator);
		}
		if (simState != null) {
			sb.append(StringDecoder.decode("")).append(simState);
		}
		if (deviceModel != null) {
			sb.append(StringDecoder.decode("")).append(deviceModel);
		}
		if (osType != null) {
			sb.append(StringDecoder.decode("")).append(osType);
		}
		if (osVersion != null) {
			sb.append(StringDecoder.decode("")).append(osVersion);
		}
		if (timestamp != null) {
			sb.append(StringDecoder.decode("")).append(timestamp);
		}
        if (sessionId != null) {
            sb.append(StringDecoder.decode("")).append(sessionId);
        }
		if (targetUrl != null) {
			sb.append(StringDecoder.decode("")).append(targetUrl);
		}
		if (extra != null ) {
			sb.append(StringDecoder.decode("")).append(extra);
		}
		return sb.toString();
	}
	
}
