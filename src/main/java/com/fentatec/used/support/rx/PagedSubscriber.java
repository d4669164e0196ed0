package com.fentatec.used.support.rx;

import android.content.Context;
import android.widget.Toast;

import com.text.codec.strings.runtime.StringDecoder;
import com.rxjava.rxlibrary.network.api.ApiException;
import com.fentatec.used.App;
import com.fentatec.used.support.list.ListHandler;
import com.fentatec.used.support.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.Subscriber;

public abstract class PagedSubscriber<M, T> extends Subscriber<T> {

    private int loadType = 0;

    private Context context;

    private ListHandler<T> handler;

    public PagedSubscriber(Context context, ListHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public PagedSubscriber(Context context, ListHandler handler, int type) {
        this.context = context;
        this.handler = handler;
        this.loadType = type;
    }

    public void onStateChange(int type) {
        loadType = type;

    }

    public void onRefreshList(List<M> list) {
        if (handler != null) {
            handler.obtainMessage(loadType, list).sendToTarget();
        }

    }


    public void sendItem(T item) {
        if (handler != null) {
            handler.obtainMessage(loadType, item).sendToTarget();
        }

    }

    private void sendError(String message) {
        if (handler != null) {
            handler.obtainMessage(ListHandler.MSG_ERROR, loadType, 0, message).sendToTarget();
        }
    }

    private void sendEmpty() {
        if (handler != null) {
            handler.obtainMessage(ListHandler.MSG_STATE, loadType, 0, 0).sendToTarget();
        }

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {
        if (handler != null && loadType != 0) {
            handler.obtainMessage(ListHandler.MSG_COMPLETE, loadType).sendToTarget();
        }
    }

    @Override
    public void onError(Throwable e) {
        if(e instanceof UnknownHostException){
            Toast.makeText(App.instance, StringDecoder.decode(""),Toast.LENGTH_SHORT).show();
            sendEmpty();
        }
        else if(e instanceof SocketTimeoutException){
            Toast.makeText(App.instance, StringDecoder.decode(""),Toast.LENGTH_SHORT).show();
            sendEmpty();
        }else if(e instanceof ConnectException){
            Toast.makeText(App.instance, StringDecoder.decode(""),Toast.LENGTH_SHORT).show();
            sendEmpty();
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
        onResult(t, loadType);

    }

    public abstract void onResult(T t, int type);

    public void handleApiException(ApiException e) {
        switch (e.getErrorCode()) {
            // requires login
            case ApiException.USER_NOT_LOGIN:
                ToastUtils.show(App.instance,e.getMessage().replaceAll(StringDecoder.decode(""),""));
                sendError(e.getMessage());
                break;
            default:
                ToastUtils.show(App.instance,StringDecoder.decode(""));
                sendError(e.getMessage());
                break;
        }
    }


}
