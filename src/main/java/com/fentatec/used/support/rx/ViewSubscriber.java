package com.fentatec.used.support.rx;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.text.codec.strings.runtime.StringDecoder;
import com.rxjava.rxlibrary.network.api.ApiException;
import com.rxjava.rxlibrary.rxjava.subscriber.SubscriberConfig;
import com.rxjava.rxlibrary.ui.progress.CancelListener;
import com.rxjava.rxlibrary.ui.progress.ProgressHandler;
import com.fentatec.used.App;
import com.fentatec.used.support.utils.ToastUtils;
import com.fentatec.used.ui.common.LoginActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class ViewSubscriber<T> extends Subscriber<T> implements CancelListener {
    private ProgressHandler handler;

    private Context context;

    public ViewSubscriber(SubscriberConfig config, Context context, ProgressHandler handler) {
        this.context = context;
        this.handler = handler;
        handler.setCancelListener(this);
    }

    public ViewSubscriber(Context context, ProgressHandler handler) {
        this.context = context;
        this.handler = handler;
        if (handler != null) {
            handler.setCancelListener(this);
        }
    }

    public ViewSubscriber(Context context) {
        this.context = context;
    }
    private void sendStart() {
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
        }
    }

    private void sendComplete() {
        if (handler != null) {
            handler.obtainMessage(4).sendToTarget();
        }
    }

    private void sendError(String message) {
        if (handler != null) {
            handler.obtainMessage(3, message).sendToTarget();
            handler = null;
        }
    }

    @Override
    public void onStart() {
        sendStart();
    }

    @Override
    public void onCompleted() {
        sendComplete();

    }

    @Override
    public void onError(Throwable e) {
        if(e instanceof UnknownHostException){
            Toast.makeText(App.instance, StringDecoder.decode(""),Toast.LENGTH_SHORT).show();
            sendError(StringDecoder.decode(""));
        }
        else if(e instanceof SocketTimeoutException){
            Toast.makeText(App.instance, StringDecoder.decode(""),Toast.LENGTH_SHORT).show();
            sendError(StringDecoder.decode(""));
        }else if(e instanceof ConnectException){
            Toast.makeText(App.instance, StringDecoder.decode(""),Toast.LENGTH_SHORT).show();
            sendError(StringDecoder.decode(""));
        }else if(e instanceof ClassCastException){
            sendError(StringDecoder.decode(""));
        }else if (e.getMessage() != null && e.getMessage().startsWith(StringDecoder.decode(""))){
            ToastUtils.show(App.instance,e.getMessage().replaceAll(StringDecoder.decode(""),""));
            sendError(e.getMessage().replaceAll(StringDecoder.decode(""),""));
        } else if (e instanceof ApiException) {
            handleApiException((ApiException) e);
        } else {
            sendError(StringDecoder.decode(""));
        }
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T result);

    /** 请求失败；子类可覆盖 */
    public void onFailed() {
    }

    @Override
    public void onCancel() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    public void handleApiException(ApiException e) {
        switch (e.getErrorCode()) {
            // requires login
            case ApiException.USER_NOT_LOGIN:
                if(context!=null){
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    sendError(e.getMessage());
                }
                break;
            default:
                sendError(StringDecoder.decode(""));
                break;
        }
    }
}
