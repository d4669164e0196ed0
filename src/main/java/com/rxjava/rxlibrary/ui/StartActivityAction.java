package com.rxjava.rxlibrary.ui;

import rx.functions.Action1;

final class StartActivityAction implements Action1 {
    private final BaseRxActivity activity;
    private final Class targetClass;

    private StartActivityAction(BaseRxActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    public static Action1 create(BaseRxActivity activity, Class targetClass) {
        return new StartActivityAction(activity, targetClass);
    }

    private static Action1 createCopy(BaseRxActivity activity, Class targetClass) {
        return new StartActivityAction(activity, targetClass);
    }

    @Override
    public void call(Object nil) {
        activity.startActivityFromClick(targetClass, (Void)nil);
    }
}
