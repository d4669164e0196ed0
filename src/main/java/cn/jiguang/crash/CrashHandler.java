/*
 * Records uncaught exceptions on the device and hands them to a report queue, acting as the
 * process-wide default uncaught-exception handler once register has run. On a crash,
 * uncaughtException loads the stored record array from an app-private file and merges in the new
 * throwable, either by bumping the count of an entry with the same stack text or by appending a
 * new entry. It then rewrites the file and starts a ReportUploader, giving it up to two seconds
 * before passing the crash to the previously installed handler. Reporting, whether from
 * handleEvent or from the uploader, is wrapped in acquireFileLock and releaseFileLock, so one
 * thread and one process at a time reads, sends and deletes the stored file.
 */
package cn.jiguang.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jiguang.core.config.AppInfo;
import cn.jiguang.session.ReportCache;
import cn.jiguang.log.Logger;
import cn.jiguang.util.NetworkUtils;
import cn.jiguang.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.channels.FileLock;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.PatternSyntaxException;

import com.shared.strings.codec.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Table built in the static block; every log tag, message, file name and JSON key used below
     * is an index into it.
     */
    private static final String[] strings;
    private static CrashHandler instance;
    Context context;
    /**
     * The in-process lock and the file lock are taken together by acquireFileLock and dropped
     * together by releaseFileLock.
     */
    private Lock lock = new ReentrantLock();
    private FileLock fileLock;
    /**
     * Handler that was installed before register ran; crashes are forwarded to it after being
     * recorded.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    /**
     * Starts from the stored setting read in the constructor; it is changed only through enable
     * and disable, which also persist it.
     */
    public boolean enabled = true;

    static {
        // every entry is decoded and then XOR-ed with a rotating five-value mask
        String[] decoded = new String[29];
        for (int n = 0; n < decoded.length; n++) {
            char[] chars = StringDecoder.decode("").toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (mask(i) ^ chars[i]);
            }
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;
        // Created after the table is assigned, so getInstance returns this single object from the
        // moment the class is loaded.
        instance = new CrashHandler();
    }

    /**
     * Mask value for a character position; it repeats every five positions, e.g. position 7 gives
     * 7 % 5 = 2, so 37.
     */
    private static int mask(int position) {
        switch (position % 5) {
            case 0:
                return 13;
            case 1:
                return 115;
            case 2:
                return 37;
            case 3:
                return 122;
            default:
                return 75;
        }
    }

    private CrashHandler() {
        this.enabled = AppInfo.isCrashReportEnabled();
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Appends the throwable's toString to the given prefix, splits the text and keeps the last
     * piece ending with either of two table suffixes; with no split match, or on a split failure,
     * the whole text is returned.
     */
    private static String summarizeError(Throwable e, String stack) {
        stack = stack + e.toString();

        try {
            String[] strs = stack.split(StringDecoder.decode(""));
            if (strs.length > 1) {
                for (int i = strs.length - 1; i >= 0; --i) {
                    if (strs[i].endsWith(strings[17]) || strs[i].endsWith(strings[18])) {
                        stack = strs[i];
                        break;
                    }
                }
            }
        } catch (NullPointerException ignored) {
            ;
        } catch (PatternSyntaxException ignored) {
            ;
        }

        return stack;
    }

    /**
     * Merges one throwable into the record array, keyed by its full printed stack trace; a null
     * array starts a new one, and a JSONException or missing package stops the work and returns
     * the array as far as it got.
     */
    private JSONArray saveCrashRecord(Context context, JSONArray records, Throwable throwable, String threadinfo) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        String stack = sw.toString();
        if (records == null) {
            records = new JSONArray();
        }

        try {
            JSONObject r = null;
            // Timestamps are the device clock plus this offset, e.g. 1000 ms with an offset of 500
            // gives 1500.
            long timeInterval = AppInfo.getTimeOffset();
            int index = 0;

            for (int i = 0; i < records.length(); ++i) {
                r = records.optJSONObject(i);
                // getString throws when a record lacks the stack key, which ends the whole merge
                // through the catch below.
                if (r != null && stack.equals(r.getString(strings[3]))) {
                    index = i;
                    break;
                }

                r = null;
            }

            if (r != null) {
                r.put(strings[2], r.getInt(strings[2]) + 1);
                r.put(strings[4], System.currentTimeMillis() + timeInterval);
                // A repeated crash is removed from its old slot and appended, so the array stays
                // ordered by last occurrence.
                records = removeAt(records, index);
                records.put(r);
            } else {
                r = new JSONObject();
                r.put(strings[4], timeInterval + System.currentTimeMillis());
                r.put(strings[3], stack);
                r.put(strings[8], summarizeError(throwable, threadinfo));
                r.put(strings[2], 1);
                // The network type is read through the parameter context, so it is the parameter,
                // not the field, that must be usable here.
                if (this.context != null || context != null) {
                    r.put(strings[1], NetworkUtils.getNetworkType(context));
                }

                // Version name and code come only from the stored context; a null versionName is
                // replaced by a table default.
                if (this.context != null) {
                    PackageInfo pi = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 1);
                    if (pi != null) {
                        String versionName = pi.versionName == null ? strings[7] : pi.versionName;
                        String versionCode = pi.versionCode + "";
                        r.put(strings[6], versionName);
                        r.put(strings[5], versionCode);
                    }
                }

                records.put(r);
            }
        } catch (JSONException ignored) {
            ;
        } catch (PackageManager.NameNotFoundException ignored) {
            ;
        }

        return records;
    }

    /**
     * Returns a new array without the given slot; an out-of-range position gives a full copy and a
     * null source gives null.
     */
    private static JSONArray removeAt(JSONArray source, int position) {
        if(source == null) {
            return null;
        } else {
            JSONArray tmp = new JSONArray();

            for(int i = 0; i < source.length(); ++i) {
                try {
                    if(i != position) {
                        tmp.put(source.get(i));
                    }
                } catch (JSONException ignored) {
                    ;
                }
            }

            return tmp;
        }
    }

    /**
     * Sends the stored records only for the one event name that matches the table entry; empty or
     * other names are just logged.
     */
    public static void handleEvent(Context context, String event, String extra) {
        Logger.debug(strings[13], strings[15] + event + strings[11] + extra);
        if(StringUtils.isEmpty(event)) {
            Logger.debug(strings[13], strings[12]);
        } else if(event.equals(strings[14])) {
            CrashHandler ci = getInstance();
            if(context == null) {
                Logger.warn(strings[13], strings[10]);
            } else if(AppInfo.isReportEnabled()) {
                // The records are deleted only after they are queued, and both steps happen while
                // both locks are held.
                if(ci.acquireFileLock(context)) {
                    JSONObject report = buildReport(context);
                    if(report != null) {
                        ReportCache.enqueueObject(context, report);
                        deleteRecords(context);
                    }

                    ci.releaseFileLock();
                } else {
                    Logger.debug(strings[13], strings[9]);
                }
            }
        } else {
            Logger.warn(strings[13], strings[16]);
        }

    }

    /**
     * Writes the whole array as the file's new contents; nothing is written when the context is
     * null, and write errors are ignored.
     */
    private static void saveRecords(Context context, JSONArray records) {
        String recordData = records.toString();
        if(recordData == null || recordData.length() <= 0 || context == null) {
            return;
        }

        try {
            // Mode 0 replaces any existing contents of the file rather than appending to them.
            FileOutputStream fos = context.openFileOutput(strings[0], 0);
            fos.write(recordData.getBytes());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException ignored) {
            ;
        } catch (IOException ignored) {
            ;
        }

    }

    /**
     * Must follow a true return from acquireFileLock, because the in-process lock is unlocked
     * unconditionally here.
     */
    final void releaseFileLock() {
        if(this.fileLock != null) {
            try {
                this.fileLock.release();
            } catch (IOException ignored) {
                ;
            }
        }

        this.lock.unlock();
    }

    public static void deleteRecords(Context context) {
        if(context == null) {
            Logger.warn(strings[13], strings[24]);
        } else {
            File f = new File(context.getFilesDir(), strings[0]);
            if(f.exists()) {
                f.delete();
            }

        }
    }

    /**
     * Returns null when there are no stored records; otherwise a report with the records, id,
     * event name and network type, and user properties when there are any.
     */
    public static JSONObject buildReport(Context context) {
        JSONArray records = loadRecords(context);
        if(records == null) {
            return null;
        } else {
            JSONObject report = new JSONObject();

            try {
                report.put(strings[23], records);
                report.put(strings[22], AppInfo.getJuid());
                report.put(strings[19], strings[14]);
                report.put(strings[21], NetworkUtils.getNetworkType(context));
                Map<String, String> userProperties = UserProperties.collect(context);
                JSONObject up = new JSONObject(userProperties);
                if(up.length() > 0) {
                    report.put(strings[20], up);
                }
            } catch (JSONException ignored) {
                ;
            } catch (Exception e) {
            	;
            }

            return report;
        }
    }

    /**
     * Returns null when the file is missing, empty or cannot be read or parsed as a JSON array.
     */
    private static JSONArray loadRecords(Context context) {
        JSONArray records = null;
        File f = new File(context.getFilesDir(), strings[0]);
        if(!f.exists()) {
            return records;
        }

        FileInputStream fis = null;

        JSONArray result;
        try {
            fis = context.openFileInput(strings[0]);
            byte[] buf = new byte[1024];

            StringBuffer sb;
            int len;
            // Reads in 1024-byte chunks, turning each chunk into text as it arrives.
            for(sb = new StringBuffer(); (len = fis.read(buf)) != -1; sb.append(new String(buf, 0, len))) {
                ;
            }

            if(sb.toString().length() > 0) {
                records = new JSONArray(sb.toString());
            }

            result = records;
        } catch (Exception e) {
            e.printStackTrace();
            return records;
        } finally {
            if(fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    /**
     * Tries the in-process lock first and then an exclusive lock on a second file without waiting;
     * it returns true only when both are held.
     */
    final boolean acquireFileLock(Context context) {
        if(context == null) {
            Logger.warn(strings[13], strings[27]);
            return false;
        } else if(this.lock.tryLock()) {
            try {
                this.fileLock = context.openFileOutput(strings[28], 0).getChannel().tryLock();
                if(this.fileLock != null) {
                    return true;
                }
            } catch (IOException ignored) {
                ;
            }

            // The file lock was not obtained, so the in-process lock is given back to keep the two
            // paired.
            this.lock.unlock();
            return false;
        } else {
            return false;
        }
    }

    /**
     * Stores the context for later crashes and installs this object as the default handler.
     */
    public final void register(Context context) {
        this.context = context;
        // The previous handler is captured only on the first call, so a second register cannot
        // capture this object itself.
        if(this.defaultHandler == null) {
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Stores the context and persists the new setting only when it actually changes; disable
     * mirrors this.
     */
    public final void enable(Context context) {
        this.context = context;
        if(!this.enabled) {
            this.enabled = true;
            AppInfo.setCrashReportEnabled(true);
        }

    }

    public final void disable(Context context) {
        this.context = context;
        if(this.enabled) {
            this.enabled = false;
            AppInfo.setCrashReportEnabled(false);
        }

    }

    /**
     * Recording happens only when enabled; in both cases the crash then goes to the earlier
     * handler, and the method ends by throwing it wrapped in a RuntimeException.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if(this.enabled) {
            Logger.debug(strings[13], strings[25]);
            Context ctx = this.context;
            JSONArray records = loadRecords(ctx);
            records = saveCrashRecord(ctx, records, throwable, "");
            // The old file is deleted before the merged array is written back, so the file holds
            // exactly the merged records.
            deleteRecords(this.context);
            saveRecords(this.context, records);
            ReportUploader uploader = new ReportUploader(this);
            uploader.start();

            try {
                // Waits at most two seconds for the upload before handing the crash on.
                uploader.join(2000L);
            } catch (InterruptedException ignored) {
                ;
            }
        } else {
            Logger.debug(strings[13], strings[26]);
        }

        // Skips forwarding when the earlier handler is this object, which would otherwise call
        // itself.
        if(this.defaultHandler != this) {
            this.defaultHandler.uncaughtException(thread, throwable);
        }

        throw new RuntimeException(throwable);
    }

}
