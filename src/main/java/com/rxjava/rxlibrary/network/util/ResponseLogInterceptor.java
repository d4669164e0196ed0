package com.rxjava.rxlibrary.network.util;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import com.orhanobut.logger.Logger;
import com.strings.cipher.core.codec.StringDecoder;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * <p>描述：log拦截器并打印</p>
 */

public class ResponseLogInterceptor implements Interceptor {
    private static final Charset charset = Charset.forName(StringDecoder.decode(""));

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();

        long contentLength = responseBody.contentLength();
        if (!HttpHeaders.hasBody(response) || hasBodyEncoding(response.headers())) {
            return response;
        }

        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        Charset buffCharset = charset;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                buffCharset = contentType.charset(charset);
            } catch (UnsupportedCharsetException e) {
                return response;
            }
        }

        if (!isPrintable(buffer)) {
            Logger.d(StringDecoder.decode("") + buffer.size()
                    + StringDecoder.decode(""));
            return response;
        }

        if (contentLength != 0) {
            String json = buffer.clone().readString(buffCharset);
        }
        Logger.d(StringDecoder.decode("") + buffer.size() + StringDecoder.decode(""));

        return response;
    }

    static boolean isPrintable(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    private boolean hasBodyEncoding(Headers headers) {
        String contentEncoding = headers.get(StringDecoder.decode(""));
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase(StringDecoder.decode(""));
    }
}
