/*
 * Shared filter in RxBus.unregister that stops the chain when no CompositeSubscription was found,
 * so unregistering an unknown object does nothing.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * 检查事件订阅是否成功
 *
 */
final class SubscriptionNotNullFilter implements Func1 {

	private static final SubscriptionNotNullFilter instance = new SubscriptionNotNullFilter();

	private SubscriptionNotNullFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object o) {
		return RxBus.isNonNullSubscription((CompositeSubscription) o);
	}
}
