/*
 * Final consumer of the RxBus.register chain, bound to one subscriber object. Each annotated
 * method it receives is registered on the bus, adding one subscription to that object's entry.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import java.lang.reflect.Method;

import rx.functions.Action1;

/**
 * 注册方法 事件
 *
 */
final class MethodSubscriber implements Action1 {

	private final RxBus bus;
	private final Object target;

	private MethodSubscriber(RxBus bus, Object target) {
		this.bus = bus;
		this.target = target;
	}

	public static Action1 create(RxBus bus, Object target) {
		return new MethodSubscriber(bus, target);
	}

	private static Action1 createCopy(RxBus bus, Object target) {
		return new MethodSubscriber(bus, target);
	}

	@Override
	public void call(Object o) {
		/* 订阅该方法 */
		bus.registerMethod(target, (Method) o);
	}
}
