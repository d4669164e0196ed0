/*
 * Shared filter in RxBus.register that drops a null subscriber, so the rest of the chain never
 * runs for it.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import rx.functions.Func1;

/**
 * 判断一个对象是否为空的filter
 *
 */
final class NonNullFilter implements Func1 {

	private static final NonNullFilter instance = new NonNullFilter();

	private NonNullFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object o) {
		return RxBus.isNonNull(o);
	}
}
