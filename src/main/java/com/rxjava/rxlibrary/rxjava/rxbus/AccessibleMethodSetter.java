/*
 * Shared stateless action in RxBus.register that calls setAccessible(true) on each annotated
 * method, so private subscriber methods can still be invoked.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import java.lang.reflect.Method;

import rx.functions.Action1;

/**
 * 设置注册方法可以被访问
 *
 */
final class AccessibleMethodSetter implements Action1 {

	private static final AccessibleMethodSetter instance = new AccessibleMethodSetter();

	private AccessibleMethodSetter() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object o) {
		RxBus.makeAccessible((Method) o);
	}
}
