/*
 * Fetches the bytes for one GlideUrl with a blocking OkHttp call and gives Glide a stream checked
 * against the declared length. loadData builds the request from the URL and its headers, keeps the
 * response body in a field, and wraps that body's byte stream. cleanup later closes the stream and
 * the body, so it must run on the same instance after loadData. getId returns the URL's cache key.
 */
package com.fentatec.used.support.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.encoded.strings.codec.util.StringDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final OkHttpClient client;
    private final GlideUrl glideUrl;
    private InputStream stream;
    /**
     * Body of the last response from loadData, kept so cleanup can close it even when the status
     * check throws.
     */
    private ResponseBody response;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // execute() runs the call synchronously and blocks the calling thread until the response
        // headers arrive.
        Response response = client.newCall(request).execute();
        // The body is stored before the status check so that when a non-2xx code throws, cleanup
        // can still close it.
        this.response = response.body();
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decode("ADQrEyQyInMkUDMuEllyJjMSKWE1PCZUYGI=") + response.code());
        }
        long contentLength = this.response.contentLength();
        // A stream that ends before the declared length fails with an IOException instead of
        // yielding truncated data. When the length is unknown, OkHttp reports -1, and the length
        // check never fails.
        stream = ContentLengthInputStream.obtain(this.response.byteStream(), contentLength);
        return stream;
    }

    @Override
    public void cleanup() {
        // Either field may still be null if loadData failed before assigning it, so each is
        // checked on its own.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored
            }
        }
        if (response != null) {
            response.close();
        }
    }

    @Override
    public String getId() {
        return glideUrl.getCacheKey();
    }

    /**
     * Nothing is cancelled here, so a request already started runs until execute returns.
     */
    @Override
    public void cancel() {
    }
}
