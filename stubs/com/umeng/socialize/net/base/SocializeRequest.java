/*
 * Stand-in for com.umeng.socialize.net.base.SocializeRequest of the Umeng share SDK, which is
 * not served: a request to the SDK's server, built by a subclass (path, parameters) and sent
 * by RequestExecutor.
 */
package com.umeng.socialize.net.base;

import android.content.Context;

import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;

public abstract class SocializeRequest {

    public enum RequestMethod {GET, POST}

    protected Context mContext;
    protected final Class<? extends BaseResponse> responseClass;
    protected final int requestType;
    protected final RequestMethod method;
    private int requestFlag;
    private final Map<String, Object> params = new HashMap<String, Object>();

    public SocializeRequest(Context context, String url, Class<? extends BaseResponse> responseClass,
                            int requestType, RequestMethod method) {
        this.mContext = context;
        this.responseClass = responseClass;
        this.requestType = requestType;
        this.method = method;
    }

    public void setRequestFlag(int flag) {
        this.requestFlag = flag;
    }

    protected abstract String getPath();

    /** Called before the request is sent; subclasses add their parameters here. */
    public void onPrepareRequest() {
    }

    public void addStringParams(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public void addMediaParams(UMediaObject media) {
        if (media != null) {
            Map<String, Object> mediaParams = media.toParams();
            if (mediaParams != null) {
                params.putAll(mediaParams);
            }
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
