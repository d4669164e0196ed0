package com.rxjava.rxlibrary.ui;

import rx.functions.Action1;

final class StartActivityExtraAction implements Action1 {
    private final BaseRxActivity activity;
    private final Class targetClass;
    private final String value;
    private final String extraValue;

    private StartActivityExtraAction(BaseRxActivity activity, Class targetClass, String value, String extraValue) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.value = value;
        this.extraValue = extraValue;
    }

    public static Action1 create(BaseRxActivity activity, Class targetClass, String value, String extraValue) {
        return new StartActivityExtraAction(activity, targetClass, value, extraValue);
    }

    private static Action1 createCopy(BaseRxActivity activity, Class targetClass, String value, String extraValue) {
        return new StartActivityExtraAction(activity, targetClass, value, extraValue);
    }

    @Override
    public void call(Object nil) {
        activity.startActivityWithExtrasFromClick(targetClass, value, extraValue, (Void)nil);
    }
}
