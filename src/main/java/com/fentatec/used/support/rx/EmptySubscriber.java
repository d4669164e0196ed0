package com.fentatec.used.support.rx;

import rx.Observer;

public abstract class EmptySubscriber<T> implements Observer<T> {
    @Override
    public void onNext(T result) {

    }

}
