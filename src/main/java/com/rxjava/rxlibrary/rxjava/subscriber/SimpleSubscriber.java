/*
 * Subscriber base that ignores errors; subclasses still implement onNext and onCompleted.
 */
package com.rxjava.rxlibrary.rxjava.subscriber;

import rx.Subscriber;

/**
 * 对订阅者的简单封装，onError 为空实现
 */

public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {

    }
}
