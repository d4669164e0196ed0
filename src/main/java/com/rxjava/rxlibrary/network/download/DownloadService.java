package com.rxjava.rxlibrary.network.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService {
    /**
     * 初始url使用@Url注解,可以是URL接口
     * @param url 下载链接
     *
     * Streaming
     * //用来下载大文件。如果不加这个Retrofit会将整个文件都读取到内存中，然后才开始更新UI
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
