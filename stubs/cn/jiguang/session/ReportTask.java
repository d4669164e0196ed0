/*
 * Stand-in for cn.jiguang.session.ReportTask of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: the job ReportCache queues on its report thread; it adds the
 * entries to the cached reports and sends them.
 */
package cn.jiguang.session;

import android.content.Context;

import org.json.JSONArray;

class ReportTask implements Runnable {

    private final Context context;
    private final JSONArray entries;
    private final String sdkType;

    ReportTask(Context context, JSONArray entries, String sdkType) {
        this.context = context;
        this.entries = entries;
        this.sdkType = sdkType;
    }

    @Override
    public void run() {
        ReportCache.sendCachedReports(context, entries, sdkType);
    }
}
