/*
 * Shared flatMap function in RxBus.register that expands a class into an Observable of the methods
 * that class itself declares.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import rx.functions.Func1;

/**
 * 获取Class对象的所有方法
 *
 */
final class DeclaredMethodsMapper implements Func1 {

	private static final DeclaredMethodsMapper instance = new DeclaredMethodsMapper();

	private DeclaredMethodsMapper() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object o) {
		return RxBus.declaredMethodsOf((Class) o);
	}
}
