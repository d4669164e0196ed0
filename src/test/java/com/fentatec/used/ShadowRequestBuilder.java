package com.fentatec.used;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import okhttp3.Request;

/**
 * The host's HTTP headers. The app signs each request into headers whose names are hidden
 * strings, blank here, and OkHttp refuses a blank header name; the host leaves such a header
 * out and sends the request.
 */
@Implements(Request.Builder.class)
public class ShadowRequestBuilder {

    @RealObject
    private Request.Builder realBuilder;

    @Implementation
    protected Request.Builder addHeader(String name, String value) {
        if (name.isEmpty()) {
            return realBuilder;
        }
        return Shadow.directlyOn(realBuilder, Request.Builder.class, "addHeader",
                ClassParameter.from(String.class, name), ClassParameter.from(String.class, value));
    }
}
