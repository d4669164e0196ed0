package com.rxjava.rxlibrary.network.util;

import com.rxjava.rxlibrary.model.ResponseJson;

import rx.functions.Func1;

final class ResponseDataFunc implements Func1 {
    private static final ResponseDataFunc instance = new ResponseDataFunc();

    // 阻止外部直接调用构造器
    private ResponseDataFunc() {
    }

    @SuppressWarnings("unchecked")
    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ResponseTransformer.handleResponseJson(((ResponseJson) o));
    }
}
