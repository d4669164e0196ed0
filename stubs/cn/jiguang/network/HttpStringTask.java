/*
 * Stand-in for cn.jiguang.network.HttpStringTask of the JPush core SDK (jcore), which is not in
 * the project's copy of its internals: runs a GET of a URL in the background and hands the
 * response to the callback on the main thread.
 */
package cn.jiguang.network;

import android.content.Context;
import android.os.AsyncTask;

class HttpStringTask extends AsyncTask<String, Void, HttpResponse> {

    private final HttpCallback callback;
    private final Context context;

    HttpStringTask(HttpCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected HttpResponse doInBackground(String... urls) {
        return HttpUtils.doGet(context, urls[0]);
    }

    @Override
    protected void onPostExecute(HttpResponse response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
