package com.rxjava.rxlibrary.ui;

import rx.c.c;

final class StartActivityAction implements c {
    private final BaseRxActivity activity;
    private final Class targetClass;

    private StartActivityAction(BaseRxActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    public static c create(BaseRxActivity activity, Class targetClass) {
        return new StartActivityAction(activity, targetClass);
    }

    private static c createCopy(BaseRxActivity activity, Class targetClass) {
        return new StartActivityAction(activity, targetClass);
    }

    @Override
    public void call(Object nil) {
        activity.startActivityFromClick(targetClass, (Void)nil);
    }
}
