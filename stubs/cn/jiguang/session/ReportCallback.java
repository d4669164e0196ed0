/*
 * Stand-in for cn.jiguang.session.ReportCallback of the JPush core SDK (jcore), which is not in
 * the project's copy of its internals: told how a report went (0 = sent, -1 = not sent).
 */
package cn.jiguang.session;

public interface ReportCallback {

    void onResult(int status);
}
