/*
 * OkHttp interceptor that writes each request and its response to a Logger as text lines, in as
 * much detail as the current Level asks. intercept logs the request line, then the request headers
 * and body if asked. It forwards the call through chain.proceed while timing it, then logs the
 * response line, headers and body the same way. Bodies are printed only when they carry no
 * Content-Encoding other than identity and isPlainText finds no control characters in their first
 * code points.
 */
package com.rxjava.rxlibrary.network.http;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 请求日志拦截器: 按级别把请求行、响应行、头和正文交给 Logger 打印
 */
public class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        /** 不打印 */
        NONE,
        /** 只打印请求行和响应行 */
        BASIC,
        /** 另外打印请求头和响应头 */
        HEADERS,
        /** 另外打印请求正文和响应正文 */
        BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Starts at NONE, so a new interceptor logs nothing until setLevel is called; volatile so a
     * level set on one thread is seen by calls on others.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Returns this so the call can be chained onto the constructor; a null level is rejected at
     * once.
     */
    public LoggingInterceptor setLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("level == null");
        }
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The field is read once, so one call logs at a single level even if setLevel runs while
        // it is in progress.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // BODY implies HEADERS: level BODY gives logBody true and logHeaders true, HEADERS gives
        // false and true, and BASIC gives false and false.
        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        String requestLine = "--> " + request.method() + ' ' + request.url();
        if (!logHeaders && requestBody != null) {
            requestLine += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestLine);

        if (logHeaders) {
            // The body's content type is printed separately only when the request's own headers
            // lack a Content-Type, so it is not shown twice.
            if (requestBody != null && requestBody.contentType() != null
                    && request.header("Content-Type") == null) {
                logger.log("Content-Type: " + requestBody.contentType());
            }
            logHeaders(request.headers());
            if (!logBody || requestBody == null) {
                logger.log("--> END " + request.method());
            } else if (isEncoded(request.headers())) {
                logger.log("--> END " + request.method() + " (encoded body omitted)");
            } else {
                // Copy the body into a scratch buffer to inspect it; readString consumes that
                // buffer, which is not used again.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                if (isPlainText(buffer)) {
                    logger.log(buffer.readString(charsetOf(requestBody.contentType())));
                    logger.log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                } else {
                    logger.log("--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                }
            }
        }

        // Only the proceed call is timed, so the logged milliseconds cover the exchange and later
        // interceptors, not the request logging above.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // A failed exchange is logged and rethrown unchanged, so callers still receive the
            // IOException.
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        // -1 stands for a missing body or one of unknown length; the BASIC line then reads
        // "unknown-length body".
        long contentLength = responseBody != null ? responseBody.contentLength() : -1L;
        String responseLine = "<-- " + response.code() + ' ' + response.message() + ' '
                + response.request().url() + " (" + tookMs + "ms";
        if (!logHeaders) {
            responseLine += ", " + (contentLength != -1 ? contentLength + "-byte" : "unknown-length") + " body";
        }
        logger.log(responseLine + ')');

        if (logHeaders) {
            logHeaders(response.headers());
            // No body lines when BODY is off, there is no body, or HttpHeaders.hasBody says the
            // response carries none, as for a HEAD reply or a 204.
            if (!logBody || responseBody == null || !HttpHeaders.hasBody(response)) {
                logger.log("<-- END HTTP");
            } else if (isEncoded(response.headers())) {
                logger.log("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // 读入整个正文, 原正文仍可被调用方读取
                Buffer buffer = source.buffer();
                if (!isPlainText(buffer)) {
                    logger.log("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    return response;
                }
                if (contentLength != 0) {
                    // Read a clone, because reading the source's own buffer would remove the bytes
                    // the caller still has to read; a body with a known length of 0 prints no text
                    // line.
                    logger.log(buffer.clone().readString(charsetOf(responseBody.contentType())));
                }
                // The buffered byte count is logged, which is exact even when the header length
                // was -1.
                logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset charsetOf(MediaType contentType) {
        // A missing Content-Type, or one without a charset parameter, falls back to UTF-8.
        return contentType != null ? contentType.charset(UTF8) : UTF8;
    }

    private static boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // A missing header or "identity" in any letter case means the body is unencoded; "gzip",
        // for example, counts as encoded.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /** 前 64 字节中前 16 个字符没有控制字符时视为文本 */
    static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Copy at most 64 bytes so the caller's buffer keeps its content; a 10-byte body
            // copies all 10.
            buffer.copyTo(prefix, 0, Math.min(buffer.size(), 64));
            // Up to 16 code points are checked; tab, newline and carriage return pass because they
            // are whitespace, while a NUL byte fails.
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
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
}
