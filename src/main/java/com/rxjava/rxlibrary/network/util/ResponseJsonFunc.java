package com.rxjava.rxlibrary.network.util;

import com.rxjava.rxlibrary.model.ResponseJson;

import rx.functions.Func1;

final class ResponseJsonFunc implements Func1 {
    private static final ResponseJsonFunc instance = new ResponseJsonFunc();

    // 阻止外部直接调用构造器
    private ResponseJsonFunc() {
    }

    @SuppressWarnings("unchecked")
    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ResponseTransformer.handleResponseJsonSimple(((ResponseJson) o));
    }
}
