/*
 * Checks both response transformers on a parsed envelope. Status 0 passes the data through and
 * completes, while statuses 7 and 103 fail the stream with an ApiException carrying the status and
 * message. parse builds a typed envelope with Gson, and run pushes it through one transformer into
 * a TestSubscriber, so each case is a single JSON string.
 */
package com.rxjava.rxlibrary.network.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.rxjava.rxlibrary.network.api.ApiException;

import org.junit.Test;

import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResponseTransformerTest {

    private static ResponseJson<List<String>> parse(String json) {
        // The anonymous TypeToken subclass keeps the full generic type ResponseJson<List<String>>
        // available to Gson at runtime, which erasure would otherwise lose.
        return new Gson().fromJson(json, new TypeToken<ResponseJson<List<String>>>() {}.getType());
    }

    private static TestSubscriber<List<String>> run(String json, Observable.Transformer<ResponseJson<List<String>>, List<String>> transformer) {
        TestSubscriber<List<String>> subscriber = new TestSubscriber<>();
        // just emits one item and completes, so a passing transformer gives one onNext and then
        // onCompleted, and a failing one gives one onError.
        Observable.just(parse(json)).compose(transformer).subscribe(subscriber);
        return subscriber;
    }

    @Test
    public void statusZeroGivesTheData() {
        String json = "{\"status\":0,\"msg\":\"ok\",\"data\":[\"a\",\"b\"]}";
        // The raw array holds one subscriber per transformer, so both run the same three checks on
        // the same input.
        for (TestSubscriber<List<String>> s : new TestSubscriber[]{
                run(json, ResponseTransformer.<List<String>>transformResponse()),
                run(json, ResponseTransformer.<List<String>>transformResponseObject())}) {
            s.assertNoErrors();
            s.assertCompleted();
            assertEquals(List.of("a", "b"), s.getOnNextEvents().get(0));
        }
    }

    @Test
    public void otherStatusIsAnApiExceptionWithStatusAndMessage() {
        TestSubscriber<List<String>> s = run("{\"status\":7,\"msg\":\"sold out\",\"data\":null}",
                ResponseTransformer.<List<String>>transformResponse());
        ApiException e = (ApiException) s.getOnErrorEvents().get(0);
        assertEquals(7, e.getErrorCode());
        // endsWith allows the exception's message to carry text before the server's msg.
        assertTrue(e.getMessage().endsWith("sold out"));

        s = run("{\"status\":103,\"msg\":\"\",\"data\":null}", ResponseTransformer.<List<String>>transformResponseObject());
        // Here status 103 with an empty msg must come out as the USER_NOT_LOGIN code, checked
        // through transformResponseObject.
        assertEquals(ApiException.USER_NOT_LOGIN, ((ApiException) s.getOnErrorEvents().get(0)).getErrorCode());
    }
}
