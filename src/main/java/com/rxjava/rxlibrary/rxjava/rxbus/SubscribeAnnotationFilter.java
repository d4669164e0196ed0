/*
 * Shared filter in RxBus.register that keeps only methods carrying BusSubscribe; other declared
 * methods are never made accessible or subscribed.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import java.lang.reflect.Method;

import rx.functions.Func1;

/**
 * 过滤方法，判断是否有 BusSubscribe 注解
 */
final class SubscribeAnnotationFilter implements Func1 {

	private static final SubscribeAnnotationFilter instance = new SubscribeAnnotationFilter();

	private SubscribeAnnotationFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object o) {
		return RxBus.hasSubscribeAnnotation((Method) o);
	}
}
