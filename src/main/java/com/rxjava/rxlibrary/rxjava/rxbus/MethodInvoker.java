package com.rxjava.rxlibrary.rxjava.rxbus;

import java.lang.reflect.Method;

import rx.functions.Action1;

/**
 * Action bound to one method and one target: each event value reaching it goes to
 * RxBus.invokeMethod, which calls the method on the target, without arguments when the method
 * takes none.
 */
final class MethodInvoker implements Action1 {

	private final Method method;
	private final Object target;

	private MethodInvoker(Method method, Object target) {
		this.method = method;
		this.target = target;
	}

	public static Action1 create(Method method, Object target) {
		return new MethodInvoker(method, target);
	}

	private static Action1 createCopy(Method method, Object target) {
		return new MethodInvoker(method, target);
	}

	@Override
	public void call(Object o) {
		RxBus.invokeMethod(method, target, o);
	}
}
