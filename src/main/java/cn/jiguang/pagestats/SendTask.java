/*
 * Runs after a start and decides whether enough time has passed since the last exit to begin a new
 * session. If so, it reports a new session object together with any cached report and clears the
 * cache. Otherwise it restores the session id stored in preferences.
 */
package cn.jiguang.pagestats;

import static cn.jiguang.pagestats.PageSessionManager.strings;

import android.content.Context;

import cn.jiguang.core.config.AppInfo;
import cn.jiguang.session.ReportCache;
import cn.jiguang.log.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Asynchronously executed after onPageStart.
 */

final class SendTask implements Runnable {

	final PageSessionManager pageSession;
	final Context context;

	SendTask(PageSessionManager pageSession, Context context) {
		this.pageSession = pageSession;
		this.context = context;
	}

	@Override
	public final void run() {
		if (!AppInfo.isReady()) {
			Logger.warn(strings[2], strings[5]);
		} else {
			boolean shouldSend = false;
			if (pageSession.isFirst) {
				pageSession.isFirst = false;
				Logger.debug(strings[2], strings[4]);
				// The stored value is the exit time that SaveTask persists; -1 means none was
				// stored, which always starts a new session.
				long lastResumeTime = cn.jiguang.analytics.prefs.PrefsStore.getInstance().getLong(context, strings[8], -1);
				long gap = pageSession.startTime - lastResumeTime;
				// With a 30 s timeout, a last exit at 100000 and a start at 140000 give a gap of
				// 40000, which exceeds 30000, so a new session starts.
				if (lastResumeTime == -1 || gap > (pageSession.sessionTimeout * 1000)) {
					shouldSend = true;
				}
			} else if (pageSession.startTime - pageSession.endTime > pageSession.sessionTimeout * 1000) {
				shouldSend = true;
			}
			pageSession.shouldSend = shouldSend;

			if (pageSession.shouldSend) {
				Logger.debug(strings[2], strings[1]);
				JSONArray jsonArray = new JSONArray();
				// If this is null, only the cached report is sent.
				JSONObject jsonObject = pageSession.buildReport(this.context, pageSession.startTime);
				if (jsonObject != null) {
					jsonArray.put(jsonObject);
				}

				JSONObject cachedJson;
				// The cache is read and cleared under the lock, so SaveTask cannot write in
				// between.
				synchronized (pageSession.lock) {
					cachedJson = pageSession.loadCache(context);
					if (cachedJson != null && cachedJson.length() > 0) {
						try {
							cachedJson.put(strings[9], strings[3]);
							cachedJson.put(strings[6], AppInfo.getAppKey());
						} catch (Exception ignore) {
						}
						// The file, the memory copy and the records are all cleared, so the next
						// SaveTask starts from empty.
						ReportCache.writeCacheFile(context, strings[0], null);
						pageSession.cachedObject = null;
						pageSession.pageRecords = new ArrayList<PageRecord>();
					}
				}

				if (cachedJson != null && cachedJson.length() > 0) {
					jsonArray.put(cachedJson);
				}
				ReportCache.reportData(context, jsonArray);
			} else {
				// The previous session continues; this is null if no id was ever stored.
				pageSession.sessionId = cn.jiguang.analytics.prefs.PrefsStore.getInstance().getString(context, strings[7], null);
			}
		}
	}
}
