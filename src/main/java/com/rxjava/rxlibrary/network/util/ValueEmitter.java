package com.rxjava.rxlibrary.network.util;

import rx.Observable;
import rx.Subscriber;

final class ValueEmitter implements Observable.OnSubscribe {
    private final Object value;

    private ValueEmitter(Object value) {
        this.value = value;
    }

    public static Observable.OnSubscribe create(Object value) {
        return new ValueEmitter(value);
    }

    private static Observable.OnSubscribe wrapValue(Object value) {
        return new ValueEmitter(value);
    }

    @Override
    public void call(Object o) {
        ResponseTransformer.emitValue(value, (Subscriber) o);
    }
}
