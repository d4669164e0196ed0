package com.rxjava.rxlibrary.network.util;

import com.rxjava.rxlibrary.model.ResponseJson;

import rx.Observable;

final class ErrorHandlerFunc implements Observable.Transformer {
    private static final ErrorHandlerFunc instance = new ErrorHandlerFunc();

    // 阻止外部直接调用构造器
    private ErrorHandlerFunc() {
    }

    @SuppressWarnings("unchecked")
    public static Observable.Transformer getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ResponseTransformer.wrapErrorHandler(((Observable<ResponseJson<?>>) o));
    }

}
