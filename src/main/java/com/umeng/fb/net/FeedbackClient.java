package com.umeng.fb.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.encoded.text.runtime.util.StringDecoder;
import com.umeng.fb.data.ConversationStore;
import com.umeng.fb.data.Message2;
import com.umeng.fb.util.CommonUtils;
import com.umeng.fb.util.DeviceUtils;
import com.umeng.fb.util.FileUtils;
import com.umeng.fb.util.LogUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackClient {

	public final static String BASE_URL = StringDecoder.decode("");
	public final static String FETCH_URL = StringDecoder.decode("");
	public final static String REPLY_URL = StringDecoder.decode("");
	public final static String SYNC_REPLY_URL = StringDecoder.decode("");
	public final static String ADD_REPLY_URL = StringDecoder.decode("");
	public final static String ADD_FEEDBACK_URL = StringDecoder.decode("");
	private static final int TIMEOUT_MS = 10000;
	private static final String TAG = FeedbackClient.class.getName();
	private final String contentEncoding = StringDecoder.decode("");
	private final String charset = StringDecoder.decode("");
	private final String boundaryPrefix = StringDecoder.decode("");
	private final String boundary = UUID.randomUUID().toString();
	private final String lineBreak = "\r\n";
	
	private Context context;

	public FeedbackClient(Context context) {
		this.context = context;
		checkSdkVersion();
	}

	public synchronized List<Message2> fetchReplies(String appKey, long lastId) throws IOException,
			JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(StringDecoder.decode(""), appKey);
		params.put(StringDecoder.decode(""), DeviceUtils.getMetaDataString(context));
		params.put(StringDecoder.decode(""), lastId);
		JSONObject responseJson = getWithParams(SYNC_REPLY_URL, params);

		LogUtils.debug(TAG, StringDecoder.decode("") + responseJson);
		JSONArray msgArray = responseJson.getJSONObject(StringDecoder.decode("")).getJSONArray(StringDecoder.decode(""));
		List<Message2> result = new ArrayList<Message2>();
		for (int i = 0; i < msgArray.length(); i++) {
			try {
				result.add(Message2.fromJson(msgArray.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public synchronized boolean sendFeedback(JSONObject conversation) {
		try {
			JSONObject params = CommonUtils.buildDeviceInfo(context);
			params.put(StringDecoder.decode(""), ConversationStore.getInstance(context).getDeviceToken());
			params.put(StringDecoder.decode(""), conversation.toString());
			JSONObject response = postJson(params, ADD_FEEDBACK_URL);
			return isSuccess(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Send a reply to server
	 */
	public synchronized Map sendReply(String appKey, Message2 message) {
		JSONObject responseJson = null;
		try {
			if (StringDecoder.decode("").equals(message.from)) {
				JSONObject params = CommonUtils.buildDeviceInfo(context);
				params.put(StringDecoder.decode(""), message.content);
				params.put(StringDecoder.decode(""), appKey);
				params.put(StringDecoder.decode(""), message.attachmentPath);
				params.put(StringDecoder.decode(""), ConversationStore.getInstance(context).getOrCreateUuid());
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				responseJson = postJson(params, REPLY_URL);
			} else {
				// Otherwise send the reply as multipart together with its attachment
				responseJson = postMultipart(message, buildParams(appKey, message.attachmentPath), REPLY_URL);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parseReplyResult(responseJson);
	}

	public synchronized Map addReply(String appKey, Message2 message) {
		Map rtn = new HashMap();
		JSONObject responseJson = null;
		try {
			if (StringDecoder.decode("").equals(message.from)) {
				JSONObject params = CommonUtils.buildDeviceInfo(context);
				params.put(StringDecoder.decode(""), message.content);
				params.put(StringDecoder.decode(""), ConversationStore.getInstance(context).getDeviceToken());
				params.put(StringDecoder.decode(""), ConversationStore.getInstance(context).getOrCreateUuid());
				params.put(StringDecoder.decode(""), appKey);
				if (ConversationStore.getInstance(context).getProfile().extraToJson() != null) {
				    params.put(StringDecoder.decode(""), ConversationStore.getInstance(context).getProfile().extraToJson().toString());
				}
				responseJson = postJson(params, ADD_REPLY_URL);
			} else {
				// Otherwise send the reply as multipart together with its attachment
				responseJson = postMultipart(message, buildParams(appKey, message.attachmentPath), ADD_REPLY_URL);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parseReplyResult(responseJson);
	}

	/**
	 * Requests the id from the server and saves it in the conversation store.
	 * 
	 * @return the id, or an empty string on failure
	 */
	public synchronized String fetchUserId() {
		
		try {
			JSONObject params = CommonUtils.buildDeviceInfo(context);
			StringBuilder url = new StringBuilder(FETCH_URL);
			url.append(StringDecoder.decode(""));
			for (Iterator<String> ite = params.keys(); ite.hasNext();) {
				String key = ite.next();
				String value = params.get(key).toString();
				url.append(URLEncoder.encode(key, charset) 
						+ StringDecoder.decode("") + URLEncoder.encode(value, charset) + StringDecoder.decode(""));
			}
			if ('&' == url.charAt(url.length() - 1)) {
				url.deleteCharAt(url.length() - 1);
			}
			JSONObject result = getJson(url.toString());
			if (isSuccess(result)) {
				String userId = result.getJSONObject(StringDecoder.decode("")).getString(StringDecoder.decode(""));
				ConversationStore.getInstance(context).setDeviceToken(userId);
				return userId;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Sets a system property on API levels below 8.
	 */
	private static void checkSdkVersion() {
		int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		if (sdkVersion < 8) {
			System.setProperty(StringDecoder.decode(""), StringDecoder.decode(""));
		}
	}

	/**
	 * Posts a JSON object to the server.
	 * 
	 * @param object
	 *            the request body
	 * @param url
	 *            the end point of the server
	 * @return the parsed response
	 * @throws IOException
	 */
	private static JSONObject postJson(JSONObject object, String url) throws IOException {
		JSONObject result = null;
		try {
			URL feedbackUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) feedbackUrl.openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod(StringDecoder.decode(""));
			connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);

			String body = object.toString();
			OutputStream os = new BufferedOutputStream(connection.getOutputStream());
			os.write(body.getBytes());
			os.flush();
			if (connection.getResponseCode() == 200) {
				result = readJson(connection.getInputStream());
				connection.disconnect();
				LogUtils.debug(TAG, StringDecoder.decode("") + result);
			} else {
				throw new RuntimeException(StringDecoder.decode("") + connection.getResponseCode());
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	private JSONObject getWithParams(String url, Map<String, Object> params) throws IOException {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		StringBuilder urlBuilder = new StringBuilder(url);
		if (urlBuilder.charAt(urlBuilder.length() - 1) != '?' && params.size() > 0) {
			urlBuilder.append('?');
		}

		for (String key : params.keySet()) {
			Object value = params.get(key);
			urlBuilder.append(URLEncoder.encode(key, charset)
					+ StringDecoder.decode("") + URLEncoder.encode(value + "", charset)
					+ StringDecoder.decode(""));
		}
		// Delete the last '&'
		if ('&' == urlBuilder.charAt(urlBuilder.length() - 1)) {
			urlBuilder.deleteCharAt(urlBuilder.length() - 1);
		}
		return getJson(urlBuilder.toString());
	}

	private static JSONObject getJson(String url) throws IOException {
		JSONObject result = null;
		try {
			URL www = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) www.openConnection();
			connection.setRequestMethod(StringDecoder.decode(""));
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			if (connection.getResponseCode() == 200) {
				result = readJson(connection.getInputStream());
				connection.disconnect();
			} else {
				throw new RuntimeException(StringDecoder.decode("") + connection.getResponseCode());
			}
			LogUtils.debug(TAG, "\t " + result);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	private JSONObject postMultipart(Message2 message, Map<String, String> params, String urlString) throws IOException {
		JSONObject result = null;
		try {
			URL url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setDoOutput(true);
			conn.setUseCaches(false);

			conn.setRequestMethod(StringDecoder.decode(""));
			conn.setRequestProperty(StringDecoder.decode(""), charset);
			conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
			conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode("") + boundary);
			DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
			ds.write(buildMultipartBody(params).getBytes());

			File attachment;
			String fileName;
			if (StringDecoder.decode("").equals(message.from)) {
				fileName = StringDecoder.decode("");
				attachment = new File(FileUtils.getFilesRootPath(context) + message.attachmentPath + StringDecoder.decode(""));
			} else {
				fileName = StringDecoder.decode("");
				attachment = new File(FileUtils.getSubPath(context, message.attachmentPath));
			}
			if (attachment.exists()) {
				String buffer = boundaryPrefix + boundary + lineBreak
						+ StringDecoder.decode("") + fileName + StringDecoder.decode("") + message.attachmentPath
						+ StringDecoder.decode("") + lineBreak
						+ StringDecoder.decode("") + lineBreak;
				ds.write(buffer.getBytes());
				FileInputStream fStream = new FileInputStream(attachment);
				int bufferSize = 1024;
				byte[] data = new byte[bufferSize];
				// read file and write it into form...
				int bytesRead = fStream.read(data);
				while (bytesRead != -1) {
					ds.write(data, 0, bytesRead);
					bytesRead = fStream.read(data);
				}
				fStream.close();
				ds.write(lineBreak.getBytes());
				// send multipart form data necesssary after file data...
				ds.write((boundaryPrefix + boundary + boundaryPrefix + lineBreak).getBytes());
				ds.flush();
				ds.close();
				// read response from server
				result = readJson(conn.getInputStream());
				conn.disconnect();

			} else {
				// If attachment file not exist, do not send requet
				LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + attachment.getAbsolutePath());
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	private static JSONObject readJson(InputStream input) throws IOException, JSONException {
		BufferedReader buf = new BufferedReader(new InputStreamReader(input));
		StringBuilder result = new StringBuilder();
		String line;
		while ((line = buf.readLine()) != null) {
			result.append(line);
		}
		buf.close();
		return new JSONObject(result.toString());
	}

	private Map<String, String> buildParams(String appKey, String imagePath) {
		Map<String, String> params = new HashMap<String, String>();
		JSONObject deviceInfo = CommonUtils.buildDeviceInfo(context);
		try {
			for (Iterator<String> ite = deviceInfo.keys(); ite.hasNext();) {
				String key = ite.next();
				params.put(key, deviceInfo.getString(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.put(StringDecoder.decode(""), appKey);
		params.put(StringDecoder.decode(""), imagePath);
		params.put(StringDecoder.decode(""), ConversationStore.getInstance(context).getOrCreateUuid());
		params.put(StringDecoder.decode(""), StringDecoder.decode(""));
		return params;
	}

	private String buildMultipartBody(Map<String, String> params) {
		StringBuffer fileds = new StringBuffer();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			fileds.append(boundaryPrefix).append(boundary).append(lineBreak);
			fileds.append(StringDecoder.decode("") + entry.getKey()
					+ StringDecoder.decode("") + lineBreak);
			fileds.append(StringDecoder.decode("")).append(lineBreak);
			fileds.append(entry.getValue()).append(lineBreak);
		}
		return fileds.toString();
	}

	private Map<String, String> parseReplyResult(JSONObject responseJson) {
		Map result = new HashMap();
		try {
			if (isSuccess(responseJson)) {
				String appkey = responseJson.getJSONObject(StringDecoder.decode("")).getString(StringDecoder.decode(""));
				long latestLocalRecordId = responseJson.getJSONObject(StringDecoder.decode("")).getLong(StringDecoder.decode(""));
				result.put(StringDecoder.decode(""), appkey);
				result.put(StringDecoder.decode(""), latestLocalRecordId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	private boolean isSuccess(JSONObject responseJson) {
		boolean result = false;
		try {
			if (responseJson != null) {
				String status = responseJson.getString(StringDecoder.decode(""));
				result = (status != null && status.equals(StringDecoder.decode("")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
