/*
 * Stand-in for cn.jiguang.network.HttpCallback of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: gets the response of a request run in the background.
 */
package cn.jiguang.network;

public interface HttpCallback {

    void onResponse(HttpResponse response);
}
