package com.rxjava.rxlibrary.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rxjava.rxlibrary.model.ResponseJson;
import com.rxjava.rxlibrary.network.util.ResponseTransformer;
import com.trello.rxlifecycle.FragmentEvent;

import rx.c.o;
import rx.c_2;
import rx.i;

public class BaseRxFragment extends Fragment {

    private final rx.subjects.b_2<FragmentEvent> lifecycleSubject = rx.subjects.b_2.I();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);

        super.onDetach();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();

        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);

        super.onStop();
    }

    public <T> c_2.d<T, T> bindUntilEvent(@NonNull final FragmentEvent untilEvent) {
        return new c_2.d<T, T>() {
            @Override
            public c_2<T> call(c_2<T> source) {
                return source.s(lifecycleSubject.C(new o<FragmentEvent, Boolean>() {
                    @Override
                    public Boolean call(FragmentEvent lifecycle) {
                        return lifecycle.equals(untilEvent);
                    }
                }));
            }
        };
    }

    public <T> void subscribeResponse(c_2<ResponseJson<T>> o$, i<T> subscriber) {
        o$.d(rx.f.c.e())
                .g(rx.f.c.e())
                .a(rx.a.b.a_2.a())
                .a(this.<ResponseJson<T>>bindUntilEvent(FragmentEvent.DETACH))
                .a(ResponseTransformer.<T>transformResponse())
                .b(subscriber);
    }

    public <T> void subscribeResponseUntilDestroyView(c_2<ResponseJson<T>> o$, i<T> subscriber) {
        o$.d(rx.f.c.e())
                .g(rx.f.c.e())
                .a(rx.a.b.a_2.a())
                .a(this.<ResponseJson<T>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .a(ResponseTransformer.<T>transformResponseObject())
                .b(subscriber);
    }
}
