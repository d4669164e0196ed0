/*
 * Stand-in for com.sina.weibo.sdk.net.AsyncWeiboRunner of the Weibo SDK, which is not served:
 * sends a Weibo API request on a background thread and tells the listener the answer's body or
 * the failure.
 */
package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncWeiboRunner {

    /**
     * The context argument is ignored in this stub, while the Weibo SDK's runner keeps it and
     * passes it to its HTTP calls.
     */
    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(final String url, final WeiboParameters params, final String httpMethod,
                             final RequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String response = request(url, params, httpMethod);
                    if (listener != null) {
                        listener.onComplete(response);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onWeiboException(new WeiboException(e));
                    }
                }
            }
        }).start();
    }

    private static String request(String url, WeiboParameters params, String httpMethod) throws Exception {
        boolean post = "POST".equalsIgnoreCase(httpMethod);
        String query = params == null ? "" : params.encodeUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(
                post || query.isEmpty() ? url : url + "?" + query).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            String text = body.toString("UTF-8");
            if (code / 100 != 2) {
                throw new WeiboException("HTTP " + code + ": " + text);
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }
}
