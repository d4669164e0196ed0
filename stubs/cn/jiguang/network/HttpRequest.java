/*
 * Stand-in for cn.jiguang.network.HttpRequest of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: what network.HttpUtils sends: the URL, form content, headers
 * and timeouts (-1 = the connection's default).
 */
package cn.jiguang.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    private String url;
    private final Map<String, String> content;
    private final Map<String, String> headers = new HashMap<String, String>();

    public HttpRequest(String url) {
        this(url, null);
    }

    public HttpRequest(String url, Map<String, String> content) {
        this.url = url;
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The content as a URL-encoded form (UTF-8), or null when there is none. */
    public byte[] getBody() {
        if (content == null || content.isEmpty()) {
            return null;
        }
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : content.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            return form.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the caller wants the response's body. */
    public boolean needsResponseBody() {
        return true;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getConnectTimeout() {
        return -1;
    }

    public int getReadTimeout() {
        return -1;
    }
}
