/*
 * Checks that credentials set on the OkHttpHelper builder leave as a Basic Authorization header.
 * An added interceptor records the header and answers with a canned 200 response, so no network is
 * touched.
 */
package com.rxjava.rxlibrary.network.http;

import org.junit.Test;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

public class OkHttpHelperTest {

    @Test
    public void credentialsGoOutAsBasicAuthorization() throws Exception {
        OkHttpClient client = OkHttpHelper.getInstance().setCredentials("buyer", "secret").build().getClient();
        // A one-element array lets the lambda write back a value despite the effectively-final
        // capture rule.
        String[] sent = new String[1];
        OkHttpClient recording = client.newBuilder().addInterceptor(chain -> {
            sent[0] = chain.request().header("Authorization");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body(ResponseBody.create(null, "")).build();
        }).build();

        recording.newCall(new Request.Builder().url("http://localhost/").build()).execute().close();
        // The expected header is built with OkHttp's own Credentials.basic rather than written
        // out.
        assertEquals(Credentials.basic("buyer", "secret"), sent[0]);
    }
}
