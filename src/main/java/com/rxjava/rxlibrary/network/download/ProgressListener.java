package com.rxjava.rxlibrary.network.download;

/**
 * <p>描述：下载进度事件通知</p>
 */

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
