/*
 * Runs on the manager's executor after a stop or flush and rewrites the cached report while
 * holding the shared lock. It persists the latest end time, and on its first run it may put the
 * records from the cache file ahead of the in-memory list. It then serializes every record as a
 * one-key object into an array and adds the session duration and identifiers. Finally it trims the
 * cache by the report's byte size and writes the file.
 */
package cn.jiguang.pagestats;

import static cn.jiguang.pagestats.PageSessionManager.strings;

import android.content.Context;

import cn.jiguang.core.config.AppInfo;
import cn.jiguang.session.ReportCache;
import cn.jiguang.log.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Asynchronously executed after onPageStop.
 */

final class SaveTask implements Runnable {

	final PageSessionManager pageSession;
	final Context context;

	SaveTask(PageSessionManager pageSession, Context context) {
		this.pageSession = pageSession;
		this.context = context;
	}

	@Override
	public final void run() {
		// With a null context nothing is saved.
		if (this.context != null) {
			synchronized (pageSession.lock) {
				/*
				 * 先记录上次退出的时间
				 */
				cn.jiguang.analytics.prefs.PrefsStore.getInstance().putLong(context, strings[8], pageSession.endTime);
				cn.jiguang.analytics.prefs.PrefsStore.getInstance().putLong(context, strings[17], pageSession.endTime);

				// Only the first run merges, and only when SendTask did not start a new session;
				// starting one clears the cache.
				if (pageSession.needLoadCache) {
					pageSession.needLoadCache = false;
					if (!pageSession.shouldSend) {
						// 合并缓存记录
						if (pageSession.loadCache(context) != null) {
							JSONArray oldArray = pageSession.loadCache(context)
									.optJSONArray(strings[18]);
							if (oldArray != null) {
								ArrayList<PageRecord> oldPageRecordList = new ArrayList<PageRecord>();
								for (int i = 0; i < oldArray.length(); i++) {
									try {
										JSONObject jsonObj = oldArray
												.optJSONObject(i);
										if (jsonObj != null) {// 排除空对象
											Iterator<String> it = jsonObj
													.keys();
											// Only the first key of each object is read, so
											// {"A":12} becomes a PageRecord named A lasting 12.
											if (it.hasNext()) {// 证明有数据
												String key = (String) it.next();
												long value = jsonObj
														.getLong(key);
												PageRecord oldPr;
												oldPr = new PageRecord(key,
														value);
												oldPageRecordList.add(oldPr);
											}
										}
									} catch (Exception e) {
										// A bad entry is logged and skipped, and the rest still
										// merge.
										Logger.info(strings[2], e.getMessage());
									}
								}
								// Cached records come first and current ones after, each in its
								// original order.
								oldPageRecordList.addAll(pageSession.pageRecords);
								pageSession.pageRecords = new ArrayList<PageRecord>();
								pageSession.pageRecords
										.addAll(oldPageRecordList);
							}
						}
					}
				}
				// This is the cached object itself, so the puts below also change
				// pageSession.cachedObject.
				JSONObject jsonObject = pageSession.loadCache(context);
				if (jsonObject == null) {
					jsonObject = new JSONObject();
				}
				// The array is rebuilt from the whole list each time and replaces the one already
				// cached.
				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i < pageSession.pageRecords.size(); i++) {
					PageRecord pageRecord = pageSession.pageRecords.get(i);
					JSONObject pageJson = new JSONObject();
					try {
						pageJson.put(pageRecord.name, pageRecord.duration);
						jsonArray.put(pageJson);
					} catch (JSONException ignore) {
					}
				}

				// With an empty list, the array already in the cache is kept.
				if (jsonArray.length() > 0) {
					try {
						jsonObject.put(strings[18], jsonArray);
					} catch (JSONException ignore) {
					}
				}

				if (jsonObject.length() > 0) {
					try {
						long ts = cn.jiguang.analytics.prefs.PrefsStore.getInstance().getLong(context,
								strings[14], 0);
						long duration = 10;
						// With no stored start, the duration runs from lastStartTime to endTime:
						// 10000 and 25500 give 15. A gap that is not positive keeps the default of
						// 10.
						if (ts == 0) {
							long gap = pageSession.endTime - pageSession.lastStartTime;
							if (gap > 0) {
								duration = gap / 1000;
							}
							cn.jiguang.analytics.prefs.PrefsStore.getInstance().putLong(context, strings[14],
									pageSession.lastStartTime);
						} else {
							// With a stored start of 100000 and an end of 160000 the duration is
							// 60.
							duration = (pageSession.endTime - ts) / 1000;
						}
						jsonObject.put(strings[19], duration);
						jsonObject.put(strings[6], AppInfo.getAppKey());
						jsonObject.put(strings[7], pageSession.sessionId);
						PageSessionManager.addSdkInfo(jsonObject);
					} catch (Exception ignore) {
					}

					pageSession.cachedObject = jsonObject;
					if (pageSession.cachedObject != null) {
						try {
							// The byte length of the serialized report in the charset named by
							// strings[20] is what trimCache receives.
							int total = pageSession.cachedObject.toString().getBytes(strings[20]).length;
							ReportCache.trimCache(context, total);
						} catch (UnsupportedEncodingException ignore) {
						} catch (Exception e) {
							Logger.info(strings[2], e.getMessage());
						}
					}
					// The file is written even when trimming failed.
					ReportCache.writeCacheFile(context, strings[0], jsonObject);
				}
			}
		}
	}
}
