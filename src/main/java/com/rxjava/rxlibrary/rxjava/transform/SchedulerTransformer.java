/*
 * Single raw-typed Transformer, shared across all element types and returned by
 * RxSchedulers.ioToMain; each call applies RxSchedulers.transform to the given Observable.
 */
package com.rxjava.rxlibrary.rxjava.transform;

import rx.Observable;

final class SchedulerTransformer implements Observable.Transformer {

    private static final SchedulerTransformer instance = new SchedulerTransformer();

    private SchedulerTransformer() {
    }

    public static Observable.Transformer getInstance() {
        return instance;
    }

    @Override
    public Object call(Object observable) {
        return RxSchedulers.transform((Observable) observable);
    }
}
