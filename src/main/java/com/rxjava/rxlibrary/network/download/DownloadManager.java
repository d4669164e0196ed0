package com.rxjava.rxlibrary.network.download;

import android.support.annotation.NonNull;
import android.util.Log;

import com.strings.cipher.core.codec.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/*
*下载管理类
*/
public class DownloadManager {
    private static final String TAG =StringDecoder.decode("");
    private static final int    TIMEOUT_SECONDS  = 15; // timeout of N seconds
    public Retrofit retrofit;

    public DownloadManager(String baseUrl, ProgressListener progressListener) {

        // 拦截器：处理拦截好的response
        ProgressInterceptor progressInterceptor = new ProgressInterceptor(progressListener);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(progressInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public void download(@NonNull String url, final File fileToSave, Subscriber subscriber) {
        Log.d(TAG, StringDecoder.decode("")+ url);
        retrofit.create(DownloadService.class)
                // 这个方法返回的是当前call接口的response正文(ResponseBody)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                // 这个操作符是把ResponseBody流转换成输入流Observable<InputStream>
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        // 如果抛出异常会被后面的onErrot()抓获
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        // 将inputStream -> File通过writeToFile方法
                        try {
                            writeToFile(inputStream);
                        } catch (IOException some) {
                            some.printStackTrace();
                            // 抛出一个错误, 后面自会被subscriber的onError()抓获
                            throw new CustomizeException(some.getMessage(), some);
                        }
                    }

                    private void writeToFile(InputStream inputStream) throws IOException {
                        // 下载成功, 将文件流写入到文件中
                        com.rxjava.rxlibrary.network.util.FileUtils.writeFile(inputStream, fileToSave);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber); // 指定subscriber
    }

}
