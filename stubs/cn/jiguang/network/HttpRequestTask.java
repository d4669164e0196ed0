/*
 * Stand-in for cn.jiguang.network.HttpRequestTask of the JPush core SDK (jcore), which is not in
 * the project's copy of its internals: runs a GET in the background and hands the response to
 * the callback on the main thread.
 */
package cn.jiguang.network;

import android.content.Context;
import android.os.AsyncTask;

class HttpRequestTask extends AsyncTask<HttpRequest, Void, HttpResponse> {

    private final Context context;
    private final HttpCallback callback;

    HttpRequestTask(Context context, HttpCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected HttpResponse doInBackground(HttpRequest... requests) {
        return HttpUtils.doGet(context, requests[0]);
    }

    @Override
    protected void onPostExecute(HttpResponse response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
