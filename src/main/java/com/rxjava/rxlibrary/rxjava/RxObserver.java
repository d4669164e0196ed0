package com.rxjava.rxlibrary.rxjava;

import rx.Observer;

/**
 * 对 Observer 的简单封装，onNext 为空实现
 */

public abstract class RxObserver<T> implements Observer<T> {

    /**
     * Emitted values are ignored unless overridden; subclasses still implement onError and
     * onCompleted.
     */
    @Override
    public void onNext(T t) {


    }
}
