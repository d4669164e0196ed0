package com.fentatec.used.support.utils;

import rx.functions.Action1;

final class LogoutAction implements Action1 {
    private final SessionUtils.LogoutCallback callback;

    private LogoutAction(SessionUtils.LogoutCallback callback) {
        this.callback = callback;
    }

    public static Action1 of(SessionUtils.LogoutCallback callback) {
        return new LogoutAction(callback);
    }

    private static Action1 create(SessionUtils.LogoutCallback callback) {
        return new LogoutAction(callback);
    }

    @Override
    public void call(Object o) {
        String value = (String) o;
        SessionUtils.notifyLogout(callback, value);
    }
}
