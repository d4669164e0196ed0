package com.fentatec.used.support.utils;

import android.content.Context;

import rx.functions.Func1;

final class LogoutFunc implements Func1 {
    private final Context context;

    private LogoutFunc(Context context) {
        this.context = context;
    }

    public static Func1 of(Context context) {
        return new LogoutFunc(context);
    }

    private static Func1 create(Context context) {
        return new LogoutFunc(context);
    }

    @Override
    public Object call(Object o) {
        String value = (String) o;
        return SessionUtils.clearSession(context, value);
    }
}
