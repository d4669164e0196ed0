package com.rxjava.rxlibrary.ui;

import static com.app.strings.codec.util.StringDecoder.decode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.rxjava.rxlibrary.network.util.ResponseTransformer;
import com.rxjava.rxlibrary.rxjava.transform.RxSchedulers;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Common base Activity
 */
public class BaseRxActivity extends FragmentActivity {
    protected static final String EXTRA_ARG1 = decode("AhAIJww=");
    protected static final String EXTRA_ARG2 = decode("AhAIJwxw");

    protected static final int DEBOUNCE_MS = 300;

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();

        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();

        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @CallSuper
    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);

        super.onPause();
    }

    @CallSuper
    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);

        super.onStop();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);

        super.onDestroy();
    }

    public <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull final ActivityEvent untilEvent) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(lifecycleSubject.takeFirst(new Func1<ActivityEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityEvent activityEvent) {
                        return activityEvent.equals(untilEvent);
                    }
                }));
            }
        };
    }

    public <T> void subscribeResponse(Observable<ResponseJson<T>> o$, Subscriber<T> subscriber) {
        o$.compose(RxSchedulers.<ResponseJson<T>>ioToMain())
                .compose(this.<ResponseJson<T>>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResponseTransformer.<T>transformResponse())
                .subscribe(subscriber);
    }

    public void startActivityOnClick(View view, Class<?> targetClass) {
        RxView.clicks(view).throttleFirst(DEBOUNCE_MS, TimeUnit.MILLISECONDS).subscribe(StartActivityAction.create(this, targetClass));
    }

    void startActivityFromClick(Class targetClass, Void nil) {
        openActivity(targetClass);
    }

    public void openActivity(Class<?> targetClass) {
        startActivity(new Intent(BaseRxActivity.this, targetClass));
    }

    public void startActivityWithExtrasOnClick(View view, Class<?> targetClass, String code, String uuid) {
        RxView.clicks(view).throttleFirst(DEBOUNCE_MS, TimeUnit.MILLISECONDS).subscribe(StartActivityExtraAction.create(this, targetClass, code, uuid));
    }

    void startActivityWithExtrasFromClick(Class targetClass, String code, String uuid, Void nil) {
        openActivityWithExtras(targetClass, code, uuid);
    }

    public void openActivityWithExtras(Class<?> targetClass, String code, String uuid) {
        Intent intent = new Intent(BaseRxActivity.this, targetClass);
        intent.putExtra(EXTRA_ARG1, code);
        if (!uuid.equals("")) {
            intent.putExtra(EXTRA_ARG2, uuid);
        }
        startActivity(intent);
    }
}
