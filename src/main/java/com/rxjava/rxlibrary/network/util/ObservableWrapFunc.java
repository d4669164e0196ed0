package com.rxjava.rxlibrary.network.util;

import com.rxjava.rxlibrary.model.ResponseJson;

import rx.Observable;

final class ObservableWrapFunc implements Observable.Transformer {
    private static final ObservableWrapFunc instance = new ObservableWrapFunc();

    // 阻止外部直接调用构造器
    private ObservableWrapFunc() {
    }

    @SuppressWarnings("unchecked")
    public static Observable.Transformer getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ResponseTransformer.wrapPassthroughHandler(((Observable<ResponseJson<?>>) o));
    }

}
