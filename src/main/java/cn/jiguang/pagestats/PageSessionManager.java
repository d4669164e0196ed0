/*
 * Tracks how long each activity or named page stays in the foreground and hands the work to two
 * background tasks that batch and report those durations. A start call records the start time and
 * the current page, then queues a SendTask that decides whether a new session begins. A stop or
 * flush call computes the elapsed seconds, appends a PageRecord and queues a SaveTask that merges
 * the records into the cached report. All tasks share one single-thread executor, so they run one
 * at a time in the order they were submitted. The key strings used for JSON fields, preferences
 * and log messages come from the strings table that the static initializer builds.
 */
package cn.jiguang.pagestats;

import android.app.Application;
import android.content.Context;

import cn.jiguang.core.config.AppInfo;
import cn.jiguang.session.ReportCache;
import cn.jiguang.log.Logger;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.StringUtils;

import com.common.text.codec.data.StringSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class PageSessionManager {

	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private volatile static PageSessionManager instance = null;

	/**
	 * A single worker thread, so the SendTask queued by a start always finishes before the
	 * SaveTask queued by the following stop.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private String currentPage = null;

	/**
	 * Filled exactly once by the static initializer with 30 entries; SaveTask and SendTask read
	 * the same indexes through a static import.
	 */
	static final String[] strings;

	String sessionId = null;
	ArrayList<PageRecord> pageRecords = new ArrayList<PageRecord>();
	public static boolean started = false;
	public static boolean stopped = false;
	/**
	 * Measured in seconds; SendTask multiplies it by 1000 to compare against millisecond times, so
	 * 30 becomes 30000 ms.
	 */
	long sessionTimeout = 30; /* 默认超时时间为 30 秒 */
	long startTime = 0;
	long endTime = 0;
	/**
	 * Written by SendTask and read by SaveTask, which merges the cached records only while this is
	 * false.
	 */
	boolean shouldSend = false;
	/**
	 * The first SendTask compares against the exit time persisted in preferences, and later ones
	 * compare against the in-memory endTime.
	 */
	boolean isFirst = true;
	/**
	 * Lets SaveTask merge the records from the cache file only on its first run.
	 */
	boolean needLoadCache = true;
	private boolean tracking = false;
	private boolean initialized = true;
	// lastStartTime 仅用于 SaveTask
	long lastStartTime = 0;

	private PageSessionManager() { }

	public static PageSessionManager getInstance() {
		if (instance == null) {
			synchronized (PageSessionManager.class) {
				if (instance == null) {
					instance = new PageSessionManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Persists startTime, builds a session id by hashing the two device values (each skipped when
	 * empty) followed by the time, and stores it. The id and the preferences are written even when
	 * the method then returns null because AppInfo is not ready or a JSON put fails.
	 */
	JSONObject buildReport(Context context, long time) {
		cn.jiguang.analytics.prefs.PrefsStore.getInstance().putLong(context, strings[14], startTime);
		StringBuilder sessionBuilder = new StringBuilder();
		String icc = AppUtils.getIcc(context);
		if (!StringUtils.isEmpty(icc)) {
			sessionBuilder.append(icc);
		}
		String udid = AppUtils.getUdid(context);
		if (!StringUtils.isEmpty(udid)) {
			sessionBuilder.append(udid);
		}
		sessionId = AppUtils.hash(sessionBuilder.append(time).toString());
		cn.jiguang.analytics.prefs.PrefsStore.getInstance().putString(context, strings[7], sessionId);
		JSONObject jsonObject = new JSONObject();
		try {
			if (!AppInfo.isReady()) {
				Logger.warn(strings[2], strings[15]);
				return null;
			}
			addSdkInfo(jsonObject);
			jsonObject.put(strings[6], AppInfo.getAppKey());
			jsonObject.put(strings[7], sessionId);
			jsonObject.put(strings[9], strings[16]);
			return jsonObject;
		} catch (JSONException ignore) {
		}
		return null;
	}

	/**
	 * Splits the device hash and stores the first two pieces; the hash must split into at least
	 * two pieces, or indexing raises ArrayIndexOutOfBoundsException.
	 */
	final static void addSdkInfo(JSONObject report) throws JSONException {
		String deviceHash = cn.jiguang.cache.DeviceHashUtils.getDeviceHash();
		String imei = deviceHash.split(StringSource.get(""))[0];
		String imsi = deviceHash.split(StringSource.get(""))[1];
		report.put(strings[24], imei);
		report.put(strings[25], imsi);
	}

	/**
	 * Returns false when the manager is not initialized, the context is null, or the context is an
	 * Application; the start and stop methods use the context's class name as the page name.
	 */
	private boolean isValidContext(Context context, String method) {
		if (!initialized) {
			Logger.error(strings[2], strings[22]);
			return false;
		} else if (context == null) {
			Logger.error(strings[2], strings[21]);
			return false;
		} else if (context instanceof Application) {
			Logger.verbose(strings[2], strings[23] + method);
			return false;
		} else {
			return true;
		}
	}

	private WeakReference<JSONObject> cachedJson = null;
	/**
	 * In-memory copy of the cache file. SendTask sets it to null after clearing the file, and
	 * SaveTask replaces it with the rebuilt report.
	 */
	JSONObject cachedObject = null;
	/**
	 * Reads the file only while no copy is held, so a null result means the file is read again on
	 * the next call.
	 */
	final JSONObject loadCache(Context context) {
		if (cachedObject == null) {
			cachedObject = ReportCache.readCacheFile(context, strings[0]);
		}
		return cachedObject;
	}

	/**
	 * SaveTask and SendTask synchronize on this while they touch cachedObject, pageRecords and the
	 * cache file.
	 */
	final Object lock = new Object();
	public final void onActivityStart(Context context) {
		if (!isValidContext(context, strings[29])) {
			return;
		}
		started = true;
		try {
			this.tracking = false;
		} catch (ClassCastException ignore) {
			/* Ignore any exceptions caused by unexpected casting. */
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		if (this.tracking) {
			Logger.verbose(strings[2], strings[28]);
		} else {
			// The class name stored here must match the context passed to onActivityStop, or that
			// stop is logged and dropped.
			this.tracking = true;
			this.startTime = System.currentTimeMillis();
			this.currentPage = context.getClass().getName();
			try {
				// SendTask runs later on the executor; any exception from execute, such as a
				// rejection, is swallowed.
				executor.execute(new SendTask(this, context));
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Unlike onActivityStart, this checks no context, and the caller names the page; the call is
	 * ignored while a page is already being tracked.
	 */
	public final void onPageStart(Context context, String pageName) {
		if (this.tracking) {
			Logger.verbose(strings[2], strings[10]);
		} else {
			this.tracking = true;
			this.currentPage = pageName;
			this.startTime = System.currentTimeMillis();
			try {
				executor.execute(new SendTask(this, context));
			} catch (Exception ignore) {
			}
		}
	}

	public final void onActivityStop(Context context) {
		if (!isValidContext(context, strings[12])) {
			return;
		}
		stopped = true;
		try {
			this.tracking = true;
		} catch (ClassCastException ignore) {
			/* Ignore any exceptions caused by unexpected casting. */
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!this.tracking) {
			Logger.verbose(strings[2], strings[13]);
		} else {
			this.tracking = false;
			// A record is kept only when the same activity class that started is now stopping.
			if (this.currentPage != null &&
					this.currentPage.equals(context.getClass().getName())) {
				this.endTime = System.currentTimeMillis();
				// Whole seconds, truncated: a start at 1000 ms and an end at 5999 ms give 4.
				long duration = (this.endTime - this.startTime) / 1000;
				PageRecord pageRecord = new PageRecord(this.currentPage, duration);
				pageRecords.add(pageRecord);
				// SaveTask falls back on this value when no start time has been stored yet.
				this.lastStartTime = this.startTime;
				try {
					executor.execute(new SaveTask(this, context));
				} catch (Exception ignore) {
				}
			} else {
				Logger.error(strings[2], strings[11]);
			}
		}
	}

	public final void onPageStop(Context context, String pageName) {
		if (!this.tracking) {
			Logger.verbose(strings[2], strings[27]);
		} else {
			this.tracking = false;
			// The name must equal the one passed to onPageStart.
			if (this.currentPage != null &&
					this.currentPage.equals(pageName)) {
				this.endTime = System.currentTimeMillis();
				long duration = (this.endTime - this.startTime) / 1000;
				PageRecord pageRecord = new PageRecord(this.currentPage, duration);
				pageRecords.add(pageRecord);
				try {
					executor.execute(new SaveTask(this, context));
				} catch (Exception ignore) {
				}
			} else {
				Logger.verbose(strings[2], strings[26]);
			}
		}
	}

	/**
	 * Records the current page without clearing tracking or currentPage, so a later stop adds
	 * another record measured from the same startTime.
	 */
	public final void onFlush(Context context) {
		try {
			if (this.currentPage != null &&
					this.tracking) {
				this.endTime = System.currentTimeMillis();
				long duration = (this.endTime - this.startTime) / 1000;
				PageRecord pageRecord = new PageRecord(this.currentPage, duration);
				pageRecords.add(pageRecord);
				executor.execute(new SaveTask(this, context));
			}
		} catch (Exception ignore) {
		}
	}
	
	static {
		// One slot for each decoded entry, 30 in all.
		String[] ss = new String[30];
		String s = StringSource.get("");
		// Because i starts at -1, the default branch stores the first entry, cases 0 to 27 store
		// the next 28, and case 28 stores the last before breaking out, giving 30. j counts the
		// slots filled.
		int i = -1, j = 0;

		label32:
        while (true) {
            char[] arrayOfChar = s.toCharArray();
            int m = arrayOfChar.length;
            int i1 = 0;
            // 按下标循环异或解码
            do {
                char c1 = arrayOfChar[i1];
                int k;
                // The XOR key cycles through five values chosen by the character's index modulo 5.
                switch (i1 % 5) {
                case 0: k = 43;
                break;
                case 1: k = 83;
                break;
                case 2: k = 51;
                break;
                case 3: k = 120;
                break;
                default: k = 23;
                }
                arrayOfChar[i1] = (char) (c1 ^ k);
                i1++;
            } while (i1 < m);
            // Interned, so equal entries share one String instance.
            String str = new String(arrayOfChar).intern();
            switch (i) {
            	case 0: ss[j++] = str;
                i = 1;
                s = StringSource.get("");
                break;

                case 1: ss[j++] = str;
                i = 2;
                s = StringSource.get("");
                break;

                case 2: ss[j++] = str;
                i = 3;
                s = StringSource.get("");
                break;

                case 3: ss[j++] = str;
                i = 4;
                s = StringSource.get("");
                break;

                case 4: ss[j++] = str;
                i = 5;
                s = StringSource.get("");
                break;

                case 5: ss[j++] = str;
                i = 6;
                s = StringSource.get("");
                break;

                case 6:  ss[j++] = str;
                i = 7;
                s = StringSource.get("");
                break;

                case 7: ss[j++] = str;
                i = 8;
                s = StringSource.get("");
                break;

                case 8: ss[j++] = str;
                i = 9;
                s = StringSource.get("");
                break;

                case 9: ss[j++] = str;
                i = 10;
                s = StringSource.get("");
                break;

                case 10: ss[j++] = str;
                i = 11;
                s = StringSource.get("");
                break;

                case 11: ss[j++] = str;
                i = 12;
                s = StringSource.get("");
                break;

                case 12: ss[j++] = str;
                i = 13;
                s = StringSource.get("");
                break;

                case 13: ss[j++] = str;
                i = 14;
                s = StringSource.get("");
                break;

                case 14: ss[j++] = str;
                i = 15;
                s = StringSource.get("");
                break;

                case 15: ss[j++] = str;
                i = 16;
                s = StringSource.get("");
                break;

                case 16: ss[j++] = str;
                i = 17;
                s = StringSource.get("");
                break;

                case 17: ss[j++] = str;
                i = 18;
                s = StringSource.get("");
                break;

                case 18: ss[j++] = str;
                i = 19;
                s = StringSource.get("");
                break;

                case 19: ss[j++] = str;
                i = 20;
                s = StringSource.get("");
                break;

                case 20: ss[j++] = str;
                i = 21;
                s = StringSource.get("");
                break;

                case 21: ss[j++] = str;
                i = 22;
                s = StringSource.get("");
                break;

                case 22: ss[j++] = str;
                i = 23;
                s = StringSource.get("");
                break;

                case 23: ss[j++] = str;
                i = 24;
                s = StringSource.get("");
                break;

                case 24: ss[j++] = str;
                i = 25;
                s = StringSource.get("");
                break;

                case 25: ss[j++] = str;
                i = 26;
                s = StringSource.get("");
                break;

                case 26: ss[j++] = str;
                i = 27;
                s = StringSource.get("");
                break;

                case 27: ss[j++] = str;
                i = 28;
                s = StringSource.get("");
                break;
                case 28: ss[j++] = str;
                break label32;

                default: ss[j++] = str;
                i = 0;
                s = StringSource.get("");
                break;
            }

        }
        // Assigned only after the loop has filled every slot.
        strings = ss;
	}

}
