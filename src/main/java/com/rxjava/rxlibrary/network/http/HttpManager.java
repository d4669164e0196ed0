/*
 * Sends GET and POST requests through the shared OkHttp client from OkHttpHelper and reports each
 * result to an Android Handler. get and post wrap the Call in a Runnable (ResponseTask or
 * ResponseDispatchTask) and queue it on a two-thread pool. The task runs the call synchronously
 * there and sends a Message: obj holds the body text, or a Gson-parsed object for posts, and what
 * is -1 on failure. execute runs a GET on the caller's thread instead. A type set with
 * setResponseType is shared state that the next handled post response consumes.
 */
package com.rxjava.rxlibrary.network.http;

import android.os.Handler;
import android.os.Message;

import com.encoded.strings.runtime.support.StringDecoder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {

	/**
	 * At most two requests run at once; any further ones wait in the pool's queue.
	 */
	private static final int THREAD_POOL_SIZE = 2;
	private static HttpManager instance;
	private ExecutorService executor;
	/**
	 * handleTypedResponse reads and clears this under this object's lock, so one setting applies
	 * to a single post response. With two worker threads it goes to whichever response is handled
	 * first, not necessarily the next post issued.
	 */
	private Class<?> responseType;
	private final String mediaType = StringDecoder.decode("MyEqCigiNycrXjRtHU49Pw==");
	private Gson gson;


	/**
	 * OkHttp 客户端
	 */
	private OkHttpClient client;

	public HttpManager() {
		// OkHttpHelper.build or buildWithInterceptors must run before the first HttpManager is
		// created, because getClient returns null until a client exists.
		client = OkHttpHelper.getInstance().getClient();
		if (executor == null) {
			executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
		}
		if (gson == null) {
			gson = new Gson();
		}
	}

	public static HttpManager getInstance() {
		if (instance == null) {
			synchronized (HttpManager.class) {
				if (instance == null) {
					instance = new HttpManager();
				}
			}
		}
		return instance;
	}

	public synchronized void setResponseType(Class<?> responseType) {
		this.responseType = responseType;
	}

	/**
	 * Get 请求
	 *
	 * @param url     请求地址
	 * @param handler 将返回结果的数据发送到handler
	 * @throws Exception
	 */
	public void get(String url, Handler handler) throws Exception {

		/* 构造请求 */
		Request request = new Request.Builder().url(url).build();

		/* 使用client去请求 */
		Call call = client.newCall(request);

		/* 提交到队列执行 */
		executor.execute(ResponseTask.create(call, handler));
	}

	/**
	 * 处理请求的相应
	 *
	 * @param call    请求信息
	 * @param handler 接收处理后的数据
	 */
	static void handleResponse(Call call, Handler handler) {

		Response response = null;
		Message message = null;
		try {

			response = call.execute();
			message = new Message();

			// On success, what keeps its default of 0 and obj holds the body text; -1 marks a null
			// response or an IOException.
			if (response == null) {
				message.what = -1;
			} else {
				message.obj = response.body().string();
			}
		} catch (IOException e) {
			e.printStackTrace();
			message = new Message();
			message.what = -1;
		}
		/* 发送编辑交给handler进一步处理 */
		handler.sendMessage(message);
	}

	/**
	 * 执行Get请求
	 *
	 * @param url 请求地址
	 * @throws Exception
	 */
	public Response execute(String url) throws Exception {

		/* 构造请求 */
		Request request = new Request.Builder().url(url).build();

		/* 使用client去请求 并执行*/
		Response response = client.newCall(request).execute();

		// The caller owns the returned Response and must close its body.
		return response;
	}

	/**
	 * Post 请求
	 *
	 * @param url     请求地址
	 * @param content 请求内容
	 * @param handler 接收返回数据
	 * @throws Exception
	 */
	public void post(String url, String content, Handler handler) throws Exception {
		post(url, null, content, handler);
	}

	public void post(String url, RequestBody body, Handler handler) throws Exception {
		post(url, body, null, handler);
	}

	public void post(String url, RequestBody body, String content, Handler handler) throws Exception {

		/* 请求的数据  服务的的接口要与其对应 这里做了一个简单的处理 */
		if (body == null && content == null) {
			new Exception(StringDecoder.decode("ND4oCwMuMipiXihiFFI8JT8INWE4PDYRNDcbUQ=="));
		}

		// A given body takes precedence; content is used only when body is null, and it is sent
		// with the configured media type.
		RequestBody formBody = body == null ? RequestBody.create(MediaType.parse(mediaType), content) : body;

		/* 通过请求的数据去构造请求 */
		Request request = new Request.Builder().post(formBody).url(url).build();

		/* 得到请求 */
		Call call = client.newCall(request);

		/* 提交到线程池 并处理其对dataModel的返回 */
		executor.execute(ResponseDispatchTask.create(this, call, handler));

	}


	/**
	 * 处理请求的相应
	 *
	 * @param call    请求
	 * @param handler 接收返回数据
	 */
	final void handleTypedResponse(Call call, Handler handler) {

		Response response = null;
		Message message = null;
		try {

			response = call.execute();

			message = new Message();

			if (response == null) {
				message.what = -1;
			} else {
				Class<?> type;
				synchronized (this) {
					type = responseType;
					// Cleared once taken, so later responses arrive as raw strings until
					// setResponseType is called again.
					responseType = null;
				}
				if (type != null) {
					// If parsing throws JsonParseException the message carries what -1 instead,
					// and the type has already been cleared by then.
					message.obj = gson.fromJson(response.body().string(), type);
				} else {
					message.obj = response.body().string();
				}
			}

		} catch (IOException | JsonParseException e) {
			e.printStackTrace();
			message = new Message();
			message.what = -1;
		}

		handler.sendMessage(message);
	}

	public void setClient(OkHttpClient client) {
		this.client = client;
	}
}
