/*
 * Adapts OkHttpHelper.proceed into an OkHttp Interceptor, which lets the client from
 * OkHttpHelper.build rewrite each request. Any exception from proceed, including a checked
 * IOException, is rethrown unchanged.
 */
package com.rxjava.rxlibrary.network.http;

import okhttp3.Interceptor;
import okhttp3.Response;

final class ClientInterceptor implements Interceptor {

    private final OkHttpHelper helper;

    private ClientInterceptor(OkHttpHelper helper) {
        this.helper = helper;
    }

    public static Interceptor wrap(OkHttpHelper helper) {
        return new ClientInterceptor(helper);
    }

    private static Interceptor createWrapper(OkHttpHelper helper) {
        return new ClientInterceptor(helper);
    }

    @Override
    public Response intercept(Chain chain) {
        // Starts as null only so the return compiles; when proceed throws, rethrow throws too and
        // the return is never reached.
        Response okHttpResponse = null;
        try {
            okHttpResponse = helper.proceed(chain);
        } catch (Throwable exception) {
            OkHttpHelper.rethrow(exception);
        }
        return okHttpResponse;
    }
}
