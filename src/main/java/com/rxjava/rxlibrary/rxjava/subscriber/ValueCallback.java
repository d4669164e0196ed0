package com.rxjava.rxlibrary.rxjava.subscriber;

/**
 * 值回调
 */
public interface ValueCallback<T> {

    /**
     * 接受值回调
     *
     * @param value 回调的值
     */
    void accept(T value);
}
