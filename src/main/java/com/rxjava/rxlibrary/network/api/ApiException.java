package com.rxjava.rxlibrary.network.api;

import com.strings.cipher.core.codec.StringDecoder;

public class ApiException extends RuntimeException {

	//用户未登录
	public static final int USER_NOT_LOGIN = 103;
	public static final String FUCK = StringDecoder.decode("");

	public ApiException(int resultCode, String msg) {
		this(toApiExceptionMessage(resultCode, msg));
		this.errorCode = resultCode;
	}

	public ApiException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * 根据错误码对错误信息进行一个转换
     */
	private static String toApiExceptionMessage(int code) {
		String message = "";
		switch (code) {
			case USER_NOT_LOGIN:
				message = StringDecoder.decode("");
				break;
			default:
				message = StringDecoder.decode("");//默认的提示语
				break;
		}
		return message;
	}

	private static String toApiExceptionMessage(int code, String message1) {
		String message = "";
		switch (code) {
			case USER_NOT_LOGIN:
				message = StringDecoder.decode("");
				break;
			default:
				message = FUCK + message1;//默认的提示语
				break;
		}
		return message;
	}

	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}
}
