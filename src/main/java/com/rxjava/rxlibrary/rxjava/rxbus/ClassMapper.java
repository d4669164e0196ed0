/*
 * Shared stateless mapper in RxBus.register that turns the subscriber object into its runtime
 * class.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import rx.functions.Func1;

/**
 * 获取该观察者的Class对象
 *
 */
final class ClassMapper implements Func1 {

	private static final ClassMapper instance = new ClassMapper();

	private ClassMapper() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object o) {
		return RxBus.classOf(o);
	}
}
