/*
 * Shared error action for every bus method subscription; it forwards the error to
 * RxBus.printUnhandled.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import rx.functions.Action1;

final class DebugPrinter implements Action1 {
	private static final DebugPrinter instance = new DebugPrinter();

	private DebugPrinter() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(final Object throwable) {
		RxBus.printUnhandled(throwable);
	}
}
