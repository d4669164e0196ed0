/*
 * Keeps one OkHttpClient in a static field, created by whichever of build or buildWithInterceptors
 * runs first; later calls to either leave it unchanged. Settings such as the timeout therefore
 * take effect only if they are applied before building. The client from build has a
 * ClientInterceptor that calls proceed, and proceed adds basic Authorization headers whenever a
 * username is set.
 */
package com.rxjava.rxlibrary.network.http;

import android.text.TextUtils;

import com.encoded.strings.runtime.support.StringDecoder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpHelper {

	private static OkHttpHelper instance;

	/**
	 * Static and created once, so every HttpManager picks up this same client unless setClient
	 * replaces it.
	 */
	private static OkHttpClient client;

	private static Object lock = new Object();

	HttpLogger httpManager = new HttpLogger();

	private String username;
	private String password;

	private int timeoutSeconds = 15;


	public static OkHttpHelper getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new OkHttpHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * proceed reads these on every request, so changing them after build still affects the client
	 * from build. The client from buildWithInterceptors has no ClientInterceptor and never gets
	 * them.
	 */
	public OkHttpHelper setCredentials(String username, String password) {
		this.username = username;
		this.password = password;
		return instance;
	}

	public OkHttpHelper setTimeout(int timeout) {
		this.timeoutSeconds = timeout;
		return instance;
	}

	public OkHttpHelper build() {
		if (client == null) {
			client = new OkHttpClient.Builder()
					.retryOnConnectionFailure(true)
					.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
					.addInterceptor(ClientInterceptor.wrap(this))
					.build();
		}

		return instance;
	}

	Response proceed(Interceptor.Chain chain) throws IOException {

		/* 使用过滤器 重新构造请求 */
		Request request = chain.request();

		/* 设置了username时 为请求添加请求头 */
		if (username != null) {
			// With a username set, the request is rebuilt with username and password as basic
			// credentials; otherwise it passes through unchanged.
			request = chain.request().newBuilder().addHeader("Authorization", Credentials.basic(username, password)).build();
		}

		/* 设置请求的处理 */
		return chain.proceed(request);
	}


	/**
	 * Needs at least two interceptors and adds only the first two. They come after the body-level
	 * logger, and write and read timeouts are fixed at 10 and 15 seconds.
	 */
	public OkHttpHelper buildWithInterceptors(Interceptor... inRequestInterceptors) {
		if (client == null) {
			client = new OkHttpClient.Builder()
					.addInterceptor(new LoggingInterceptor(httpManager).setLevel(LoggingInterceptor.Level.BODY))
					.retryOnConnectionFailure(true)
					.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
					.writeTimeout(10, TimeUnit.SECONDS)
					.readTimeout(15, TimeUnit.SECONDS)
					.addInterceptor(inRequestInterceptors[0])
					.addInterceptor(inRequestInterceptors[1])
					.build();
		}
		return instance;
	}

	public OkHttpClient getClient() {
		return client;
	}

	/**
	 * 不声明地重新抛出异常（包括受检异常）
	 */
	@SuppressWarnings("unchecked")
	static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception escape callers that declare none, because T
		// is inferred as an unchecked type at the call site; nothing is ever returned.
		throw (T) thrown;
	}

	/**
	 * 设置接口请求日志
	 */
	class HttpLogger implements LoggingInterceptor.Logger {

		@Override
		public void log(String message) {

			if (!TextUtils.isEmpty(message)) {
				com.orhanobut.logger.Logger.e(StringDecoder.decode("PDQuAiA1N3M=") + message);
			}

		}
	}
}
