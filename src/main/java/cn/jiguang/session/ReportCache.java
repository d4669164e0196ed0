/*
 * Buffers report entries as one JSON object, kept both in memory and in an app-private file, and
 * uploads them in size-limited chunks. Callers add entries in one of two ways: synchronously
 * through reportDataWithCallback, or by queueing them on a single worker thread. On the cached
 * path, sendCachedReports merges new entries with the stored ones and splits them with
 * splitIntoChunks. It then stamps each chunk with common fields and sends it through HttpReporter.
 * The HTTP status of each send decides whether that chunk is removed, every unsent chunk is
 * rewritten, or the whole store is emptied. A second group of helpers builds report host URLs and
 * hash signatures from AppInfo.getJuid and the app secret.
 */
package cn.jiguang.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.api.SdkType;
import cn.jiguang.core.Constants;
import cn.jiguang.core.config.AppInfo;
import cn.jiguang.log.Logger;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.StringUtils;
import com.text.codec.string.runtime.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCache {
    /**
     * Holds 65 strings read only by fixed index, each playing a fixed role as a log text, JSON
     * key, charset name or file key, so reordering or resizing the table breaks every reader.
     */
    static final String[] decodedStrings;

    static final String logTag;
    private static final String cacheDir;
    /**
     * In-memory copy of the stored report object; null means nothing is stored or it has not been
     * read yet, and sendCachedReports loads it from the file on first use. The methods that
     * replace it also rewrite the file with the same object.
     */
    public static JSONObject cache;
    private static String appKey;
    /**
     * Last URL built by buildUrl; it is empty until the first build, after which getCachedHost
     * returns it without rebuilding.
     */
    private static String cachedHost;
    private static String domainSuffix;
    /**
     * Monitor held by writeCacheFile, so writes from the worker thread and from callers do not
     * interleave in one file.
     */
    private static Object lock;
    /**
     * Has one worker thread, so queued ReportTask jobs run one at a time in the order enqueueArray
     * submits them.
     */
    private static ExecutorService executor;

    // the string table is stored masked and unmasked once when the class loads
    static {
        final String[] strings = new String[65];
        for (int i = 0; i < 65; ++i) {
            strings[i] = unmask(StringDecoder.decode(""));
        }
        decodedStrings = strings;
        logTag = ReportCache.class.getSimpleName();
        cachedHost = "";
        appKey = unmask(StringDecoder.decode(""));
        domainSuffix = unmask(StringDecoder.decode(""));
        cacheDir = decodedStrings[52] + appKey;
        executor = Executors.newSingleThreadExecutor();
        cache = null;
        lock = new Object();
    }

    /**
     * XORs each character with a key chosen by its index modulo 5, so the five keys repeat along
     * the string, and applying the same keys again restores the input. The result is interned, so
     * equal table entries share one instance.
     */
    private static String unmask(final String masked) {
        final char[] chars = masked.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 82;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    /**
     * Empties the file under key 59 and clears the stored report object on disk and in memory. The
     * final write of the report file repeats what clearStoredCache already does when its own write
     * succeeds.
     */
    public static void resetCache(Context context) {
        Logger.debug(logTag, decodedStrings[58]);
        writeCacheFile(context, decodedStrings[59], null);
        clearStoredCache(context);
        writeCacheFile(context, decodedStrings[3], null);
    }

    /**
     * Keeps the stored object plus an incoming entry of incomingSize bytes within 204800 bytes,
     * dropping entries from the front of the entries array. Example: the store holds 200000 bytes
     * and 10000 are incoming, so excess is 5200. With entries of 3000 bytes each, the running
     * total is 0 and then 3000 for the first two, both below 5200, so those two are dropped. From
     * the third entry on (total 6000) every entry is kept.
     */
    public static void trimCache(final Context context, final int incomingSize) {
        if (ReportCache.cache == null) {
            return;
        }
        final JSONObject cache = ReportCache.cache;
        // An incoming entry at or above the limit could not fit even in an empty store, so
        // everything is cleared.
        if (incomingSize >= 204800) {
            clearStoredCache(context);
            return;
        }
        int currentSize = 0;
        try {
            // If the charset is rejected the stored size stays 0, so only incomingSize counts
            // toward the limit.
            currentSize = cache.toString().getBytes(decodedStrings[13]).length;
        } catch (UnsupportedEncodingException ex) {
        }
        final int excess = currentSize + incomingSize - 204800;
        if (excess <= 0) {
            return;
        }
        final JSONArray entries = cache.optJSONArray(ReportCache.decodedStrings[9]);
        if (entries == null || entries.length() <= 0) {
            return;
        }
        try {
            final JSONArray jsonArray = new JSONArray();
            int dropped = 0;
            // drop the oldest entries until the excess bytes are gone
            for (int i = 0; i < entries.length(); ++i) {
                final JSONObject jsonObject = entries.getJSONObject(i);
                if (jsonObject != null) {
                    // The counter adds the size of kept and dropped entries alike, so once it
                    // reaches the excess every later entry survives.
                    if (dropped >= excess) {
                        jsonArray.put(jsonObject);
                    }
                    dropped += jsonObject.toString().getBytes(decodedStrings[13]).length;
                }
            }
            JSONObject cache2 = null;
            // When every entry was dropped, the cache becomes null and the file is written empty
            // instead of holding an object with an empty array.
            if (jsonArray.length() > 0) {
                cache.put(decodedStrings[9], jsonArray);
                cache2 = cache;
            }
            ReportCache.cache = cache2;
            writeCacheFile(context, decodedStrings[3], cache2);
        }
        catch (JSONException | UnsupportedEncodingException ex2) {}
    }

    /**
     * Queues the array on the worker thread with an empty tag; enqueueArray logs and ignores null
     * or empty input.
     */
    public static void reportData(final Context context, final JSONArray jsonArray) {
        enqueueArray(context, jsonArray, "");
    }

    /**
     * Sends the entries at once on the calling thread, bypassing the stored cache, and reports the
     * result through the optional callback. The callback gets 0 for HTTP 200 and -1 for anything
     * else, including bad input or a payload missing its identity fields. Nothing is written to
     * disk, so a failed send is not kept for a retry.
     */
    public static void reportDataWithCallback(final Context context, final JSONArray jsonArray, final ReportCallback callback) {
        Logger.verbose(ReportCache.logTag, decodedStrings[15]);
        final JSONObject cachePayload = new JSONObject();
        if (context == null || jsonArray == null || jsonArray.length() <= 0) {
            Logger.warn(ReportCache.logTag, decodedStrings[12] + context + decodedStrings[17] + jsonArray);
            if (callback != null) {
                callback.onResult(-1);
            }
            return;
        }
        try {
            // Only logs the payload size; an encoding failure skips the log and does not stop the
            // send.
            Logger.debug(ReportCache.logTag, decodedStrings[14] + jsonArray.toString().getBytes(decodedStrings[13]).length);
        }
        catch (UnsupportedEncodingException ex) {}
        JSONObject cachePayload2;
        try {
            cachePayload.put(ReportCache.decodedStrings[9], jsonArray);
            cachePayload2 = cachePayload;
        }
        catch (JSONException ex2) {
            Logger.debug(ReportCache.logTag, decodedStrings[16] + ex2);
            if (callback != null) {
                callback.onResult(-1);
            }
            return;
        }
        try {
            // A false result means the id or the device token is missing, so the payload is not
            // sent.
            if (!fillCommonFields(cachePayload2, context)) {
                if (callback != null) {
                    callback.onResult(-1);
                }
                return;
            }
        }
        catch (Exception ex3) {
            Logger.debug(ReportCache.logTag, decodedStrings[10] + ex3);
            if (callback != null) {
                callback.onResult(-1);
            }
            return;
        }
        try {
            // toString(1) indents the JSON for the log; if that fails, the compact form is logged
            // instead.
            Logger.debugFull(ReportCache.logTag, decodedStrings[11] + cachePayload2.toString(1));
        }
        catch (JSONException ex4) {
            Logger.debugFull(ReportCache.logTag, decodedStrings[11] + cachePayload2.toString());
        }
        int httpStatus = HttpReporter.send(context, cachePayload2, true);
        if (callback != null) {
            if (httpStatus == 200) {
                httpStatus = 0;
            }
            else {
                httpStatus = -1;
            }
            callback.onResult(httpStatus);
        }
    }

    /**
     * Rejects a null context and a null or empty array before submitting, so the worker never
     * receives them. The logTag parameter is the caller's tag handed to ReportTask, not the
     * class's own log tag.
     */
    public static void enqueueArray(final Context context, final JSONArray array, final String logTag) {
        if (context == null) {
            Logger.debug(ReportCache.logTag, decodedStrings[63]);
            return;
        }
        if (array == null || array.length() <= 0) {
            Logger.debug(ReportCache.logTag, decodedStrings[62]);
            return;
        }
        ReportCache.executor.execute(new ReportTask(context, array, logTag));
    }

    /**
     * Wraps the object in a one-element array and queues it with an empty tag.
     */
    public static void enqueueObject(final Context context, final JSONObject jsonObject) {
        enqueueArray(context, new JSONArray().put(jsonObject), "");
    }

    public static void enqueueObjectWithTag(final Context context, final JSONObject jsonObject, final String s) {
        enqueueArray(context, new JSONArray().put(jsonObject), s);
    }

    // splits the entries, newest first, into chunks of at most 40960 bytes and stops after 204800 bytes in total
    private static ArrayList<JSONArray> splitIntoChunks(final JSONArray array, final int chunkLimit) {
        final ArrayList<JSONArray> chunks = new ArrayList<>();
        JSONArray chunk = new JSONArray();
        if (array != null && array.length() > 0) {
            int chunkSize = 0;
            int totalSize = 0;
            for (int i = array.length() - 1; i >= 0; --i) {
                final JSONObject jsonObject = array.optJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }
                try {
                    final int size = jsonObject.toString().getBytes(decodedStrings[25]).length;
                    totalSize += size;
                    // When the running total passes 204800 bytes, the entry that crossed it is
                    // still added to the current chunk and that chunk is returned at once. All
                    // entries at lower indexes are then left out of the result.
                    if (totalSize > 204800) {
                        chunk.put(jsonObject);
                        chunks.add(chunk);
                        return chunks;
                    }
                    // Example: sizes met in order 30000, 20000, 15000 first make the chunk
                    // [30000]. Then 30000+20000 exceeds 40960, so a new chunk starts with 20000,
                    // and 20000+15000=35000 still fits, giving two chunks. If the very first entry
                    // alone exceeds 40960, the still empty chunk is added first; an entry that
                    // large otherwise gets a chunk of its own.
                    if (chunkSize + size > 40960) {
                        chunkSize = size;
                        chunks.add(chunk);
                        chunk = new JSONArray();
                        chunk.put(jsonObject);
                    }
                    else {
                        chunkSize += size;
                        chunk.put(jsonObject);
                    }
                }
                catch (Exception ex) {
                    Logger.error(ReportCache.logTag, ex.getMessage());
                }
            }
            if (chunk.length() > 0) {
                chunks.add(chunk);
            }
        }
        return chunks;
    }

    /**
     * Flattens every chunk still in the list into one entries array, puts it into the given
     * payload and makes that payload the cache, in memory and on disk, so unsent entries survive
     * for a later attempt. The payload keeps any common fields already stamped on it. Entries come
     * out in chunk order, which splitIntoChunks made newest first. With an empty list the store is
     * cleared first, and the object written afterwards holds an empty entries array.
     */
    private static void saveRemaining(final Context context, final JSONObject jsonObject, final ArrayList<JSONArray> list) {
        final JSONArray jsonArray = new JSONArray();
        if (list.size() <= 0) {
            clearStoredCache(context);
        }
        else {
            for (int i = 0; i < list.size(); ++i) {
                final JSONArray jsonArray2 = list.get(i);
                for (int j = 0; j < jsonArray2.length(); ++j) {
                    if (jsonArray2.optJSONObject(j) != null) {
                        jsonArray.put(jsonArray2.optJSONObject(j));
                    }
                }
            }
        }
        try {
            jsonObject.put(ReportCache.decodedStrings[9], jsonArray);
        }
        catch (JSONException ex) {
        }
        ReportCache.cache = jsonObject;
        writeCacheFile(context, ReportCache.decodedStrings[3], jsonObject);
    }

    /**
     * Called once a chunk is finished with. When only one chunk is left in the list it is the one
     * just handled, so the whole store is emptied. Otherwise that chunk is removed from the list,
     * and the rest are flattened and saved as in saveRemaining. A null chunk with more than one
     * left changes nothing.
     */
    static void removeSentChunk(final Context context, final JSONObject jsonObject, final JSONArray jsonArray, final ArrayList<JSONArray> list) {
        if (list.size() == 1) {
            clearStoredCache(context);
            return;
        }
        if (jsonArray == null || list.size() <= 1) {
            return;
        }
        list.remove(jsonArray);
        final JSONArray jsonArray2 = new JSONArray();
        for (int i = 0; i < list.size(); ++i) {
            final JSONArray jsonArray3 = list.get(i);
            for (int j = 0; j < jsonArray3.length(); ++j) {
                if (jsonArray3.optJSONObject(j) != null) {
                    jsonArray2.put(jsonArray3.optJSONObject(j));
                }
            }
        }
        try {
            jsonObject.put(ReportCache.decodedStrings[9], jsonArray2);
        }
        catch (JSONException ex) {
        }
        ReportCache.cache = jsonObject;
        writeCacheFile(context, ReportCache.decodedStrings[3], jsonObject);
    }

    /**
     * Drops the in-memory object and truncates the report file; deleteFile on the mapped name is
     * tried only when that write fails.
     */
    private static void clearStoredCache(final Context context) {
        ReportCache.cache = null;
        if (!writeCacheFile(context, decodedStrings[3], null)) {
            try {
                if (context.deleteFile(getCacheFileName(decodedStrings[3]))) {
                    Logger.error(ReportCache.logTag, decodedStrings[4] + getCacheFileName(decodedStrings[3]));
                }
            }
            catch (IllegalArgumentException ex) {
                Logger.error(ReportCache.logTag, decodedStrings[5] + ex.getMessage());
            }
            catch (Exception ex2) {
                Logger.error(ReportCache.logTag, decodedStrings[5] + ex2.getMessage());
            }
        }
    }

    /**
     * Merges the stored entries with jsonArray and uploads them chunk by chunk; sdkType only
     * decides whether a per-chunk result line is logged at info level. Each pass reuses the same
     * payload object, replacing its entries field before stamping the common fields again.
     */
    static void sendCachedReports(final Context context, final JSONArray jsonArray, final String sdkType) {
        if (ReportCache.cache == null) {
            ReportCache.cache = readCacheFile(context, decodedStrings[3]);
        }
        JSONObject payload = ReportCache.cache;
        if (payload == null) {
            payload = new JSONObject();
        }
        JSONArray pending = payload.optJSONArray(decodedStrings[9]);
        if (pending == null) {
            pending = new JSONArray();
        }
        try {
            // New entries are appended after the stored ones, so they go into the first chunk,
            // which splitIntoChunks fills from the end of the array.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    pending.put(jsonArray.get(i));
                }
            }
            // without a connection everything stays on disk for a later attempt
            if (!AppUtils.isConnected(context)) {
                payload.put(decodedStrings[9], pending);
                writeCacheFile(context, decodedStrings[3], payload);
                return;
            }
        }
        catch (JSONException ex) {}
        if (pending.length() > 0) {
            final ArrayList<JSONArray> chunks = splitIntoChunks(pending, 40960);
            // remaining starts as a copy of the chunk list and shrinks as chunks are removed; its
            // contents are what gets written back after a failure.
            final ArrayList<JSONArray> remaining = new ArrayList<>();
            remaining.addAll(chunks);
            try {
                Logger.debug(ReportCache.logTag, decodedStrings[14] + pending.toString().getBytes(decodedStrings[13]).length);
            }
            catch (UnsupportedEncodingException ex) {}
            Logger.debug(ReportCache.logTag, decodedStrings[56] + chunks.size() + decodedStrings[53]);
            boolean unauthorized = false;
            for (int i = 0; i < chunks.size(); ++i) {
                final JSONArray chunk = chunks.get(i);
                // After a 401 the loop stops at the top of the next pass, so no later chunk is
                // sent once the server has answered 401.
                if (unauthorized) {
                    return;
                }
                // Empty chunks come from splitIntoChunks when the first entry exceeds the chunk
                // limit; they leave the remaining list without a request.
                if (chunk.length() <= 0) {
                    remaining.remove(chunk);
                    continue;
                }
                try {
                    payload.put(decodedStrings[9], chunk);
                }
                catch (JSONException ex) {
                    Logger.debug(ReportCache.logTag, decodedStrings[16] + ex);
                    removeSentChunk(context, payload, chunk, remaining);
                    continue;
                }
                try {
                    // A missing id or token stops the whole upload and writes back every unsent
                    // chunk, this one included.
                    if (!fillCommonFields(payload, context)) {
                        saveRemaining(context, payload, remaining);
                        return;
                    }
                }
                catch (Exception ex) {
                    Logger.debug(ReportCache.logTag, decodedStrings[10] + ex);
                    saveRemaining(context, payload, remaining);
                    return;
                }
                if (payload != null) {
                    try {
                        Logger.debugFull(ReportCache.logTag, decodedStrings[11] + payload.toString(1));
                    }
                    catch (JSONException ex) {
                        Logger.debugFull(ReportCache.logTag, decodedStrings[11] + payload.toString());
                    }
                }
                final int httpStatus = HttpReporter.send(context, payload, true);
                if (!TextUtils.isEmpty(sdkType) && sdkType.equals(SdkType.JANALYTICS.name())) {
                    Logger.info(ReportCache.logTag, sdkType + decodedStrings[55] + (httpStatus == 200 ? decodedStrings[57] : decodedStrings[54]));
                }
                // decide per status whether the chunk is dropped, kept or the whole cache is cleared
                switch (httpStatus) {
                    // Statuses -5 to -2 get the same handling as 200: the chunk is removed and not
                    // retried.
                    case -5:
                    case -4:
                    case -3:
                    case -2:
                        removeSentChunk(context, payload, chunk, remaining);
                        break;
                    // These statuses keep every unsent chunk, this one included, in the stored
                    // file, and the loop goes on to the next chunk.
                    case -1:
                    case 404:
                    case 429:
                    case 500:
                        saveRemaining(context, payload, remaining);
                        break;
                    case 200:
                        removeSentChunk(context, payload, chunk, remaining);
                        break;
                    // A 401 empties the whole store, including chunks not yet tried.
                    case 401:
                        clearStoredCache(context);
                        unauthorized = true;
                        break;
                    // Any other status leaves the chunk in remaining without writing the file, so
                    // the next write triggered by a later chunk still includes it.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Replaces the cache and rewrites the file; a null object clears both.
     */
    static void saveCache(final Context context, final JSONObject cache) {
        ReportCache.cache = cache;
        writeCacheFile(context, decodedStrings[3], cache);
    }

    /**
     * Reads the file named s from app-private storage and parses it as one JSON object. It returns
     * null for a null or empty name, a null context, empty content, or any read or parse failure.
     * The name from getCacheFileName is used only in log messages.
     */
    public static JSONObject readCacheFile(final Context context, final String s) {
        if (s == null || s.length() <= 0) {
            Logger.debug(ReportCache.logTag, decodedStrings[28]);
            return null;
        }
        final String cacheFileName = getCacheFileName(s);
        if (context == null) {
            Logger.debug(ReportCache.logTag, decodedStrings[18] + cacheFileName);
            return null;
        }
        FileInputStream openFileInput = null;
        JSONObject jsonObject = null;
        try {
            openFileInput = context.openFileInput(s);
            // Sizes the buffer from available() plus one byte and reads it with a single call.
            final byte[] array = new byte[openFileInput.available() + 1];
            openFileInput.read(array);
            // The stream is closed here and set to null, so the finally block does not close it a
            // second time.
            closeQuietly(openFileInput);
            openFileInput = null;
            jsonObject = null;
            final String s2 = new String(array, ReportCache.decodedStrings[25]);
            if (StringUtils.isEmpty(s2)) {
                Logger.debug(ReportCache.logTag, cacheFileName + ReportCache.decodedStrings[23]);
                return null;
            }
            jsonObject = new JSONObject(s2);
            return jsonObject;
        }
        catch (FileNotFoundException ex) {
            Logger.debug(ReportCache.logTag, ReportCache.decodedStrings[20] + cacheFileName + ReportCache.decodedStrings[22] + ex.getMessage());
            return jsonObject;
        }
        catch (UnsupportedEncodingException ex2) {
            Logger.debug(ReportCache.logTag, ReportCache.decodedStrings[24] + cacheFileName + ReportCache.decodedStrings[27] + ex2.getMessage());
            return jsonObject;
        }
        catch (JSONException ex3) {
            Logger.debug(ReportCache.logTag, ReportCache.decodedStrings[21] + cacheFileName + ReportCache.decodedStrings[26] + ex3.getMessage());
            return jsonObject;
        }
        catch (IOException ex4) {
            Logger.debug(ReportCache.logTag, ReportCache.decodedStrings[19] + cacheFileName + ReportCache.decodedStrings[27] + ex4.getMessage());
            return jsonObject;
        }
        finally {
            closeQuietly(openFileInput);
        }
    }

    /**
     * Overwrites the file named s with the object's JSON text, or with empty content when the
     * object is null, and returns true only if the write succeeded. A null or empty name, or a
     * null context, returns false before any I/O.
     */
    public static boolean writeCacheFile(final Context context, final String s, final JSONObject jsonObject) {
        if (StringUtils.isEmpty(s)) {
            Logger.debug(ReportCache.logTag, decodedStrings[8]);
            return false;
        }
        final String cacheFileName = getCacheFileName(s);
        if (context == null) {
            Logger.debug(ReportCache.logTag, decodedStrings[32] + cacheFileName);
            return false;
        }
        final Object lock = ReportCache.lock;
        synchronized (lock) {
            String content = "";
            if (jsonObject != null) {
                content = jsonObject.toString();
                // Only the report file's content is logged, indented, at verbose level.
                if (s.equals(decodedStrings[3])) {
                    try {
                        Logger.verbose(ReportCache.logTag, decodedStrings[36] + jsonObject.toString(1));
                    }
                    catch (Exception ex) {
                        Logger.debug(ReportCache.logTag, decodedStrings[34], ex);
                    }
                }
            }
            FileOutputStream openFileOutput = null;
            try {
                // Mode 0 is MODE_PRIVATE, which truncates any existing file instead of appending
                // to it.
                openFileOutput = context.openFileOutput(s, 0);
                openFileOutput.write(content.getBytes(decodedStrings[25]));
                return true;
            }
            catch (FileNotFoundException ex2) {
                Logger.debug(ReportCache.logTag, decodedStrings[20] + cacheFileName + decodedStrings[29] + ex2.getMessage());
                return false;
            }
            catch (UnsupportedEncodingException ex3) {
                Logger.debug(ReportCache.logTag, decodedStrings[24] + cacheFileName + decodedStrings[31] + ex3.getMessage());
                return false;
            }
            catch (IOException ex4) {
                Logger.debug(ReportCache.logTag, decodedStrings[35] + cacheFileName + decodedStrings[31] + ex4.getMessage());
                return false;
            }
            catch (NullPointerException ex5) {
                Logger.debug(ReportCache.logTag, decodedStrings[30] + cacheFileName + decodedStrings[33] + ex5.getMessage());
                return false;
            }
            finally {
                closeQuietly(openFileOutput);
            }
        }
    }

    /**
     * Stamps identity and metadata fields onto the payload, overwriting earlier values under the
     * same keys. It returns false when AppInfo.getJuid gives 0 or the device token is empty, and
     * by then some fields may already be set. JSON errors propagate to the caller. The two
     * optional fields are only logged when absent and never block the send.
     */
    private static boolean fillCommonFields(final JSONObject jsonObject, final Context context) throws JSONException {
        jsonObject.put(decodedStrings[49], StringDecoder.decode(""));
        final long t = AppInfo.getJuid();
        if (t == 0L) {
            Logger.error(ReportCache.logTag, decodedStrings[48]);
            return false;
        }
        jsonObject.put(decodedStrings[45], t);
        final String deviceToken = AppUtils.getDeviceToken(context);
        if (StringUtils.isEmpty(deviceToken)) {
            Logger.error(ReportCache.logTag, decodedStrings[39]);
            return false;
        }
        jsonObject.put(decodedStrings[40], deviceToken);
        SharedPrefs.getInstance().addReportInfo(jsonObject);
        jsonObject.put(decodedStrings[44], decodedStrings[42]);
        final String reportField = AppInfo.getReportField();
        if (!StringUtils.isEmpty(reportField)) {
            jsonObject.put(decodedStrings[47], reportField);
        }
        else {
            Logger.info(ReportCache.logTag, decodedStrings[43]);
        }
        if (!StringUtils.isEmpty(Constants.extraInfo)) {
            jsonObject.put(decodedStrings[46], Constants.extraInfo);
        }
        else {
            Logger.info(ReportCache.logTag, decodedStrings[41]);
        }
        return true;
    }

    /**
     * Ignores IOException and accepts null, so it suits finally blocks where the stream may never
     * have been opened.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (IOException ex) {}
        }
    }

    /**
     * Looks up the host name in table entry 52 only to see whether the lookup succeeds; the
     * address is discarded. On success it returns entries 51 and 52 joined with domainSuffix. On
     * any exception, which on Android also covers a lookup on the main thread, it falls back to
     * the cached host.
     */
    public static String getHostUrl(final int n) {
        try {
            InetAddress.getByName(ReportCache.decodedStrings[52]);
        }
        catch (Exception ex) {
            Logger.debug(ReportCache.logTag, decodedStrings[64], ex);
            return getCachedHost();
        }
        return ReportCache.decodedStrings[51] + ReportCache.decodedStrings[52] + ReportCache.domainSuffix;
    }

    /**
     * Turns a host into a URL by prefixing table entry 0 and appending domainSuffix, each only
     * when missing, then stores the result as cachedHost. A host that already has both is stored
     * unchanged. An empty or null host returns "" and leaves cachedHost as it was.
     */
    public static String buildUrl(final String s) {
        if (StringUtils.isEmpty(s)) {
            Logger.warn(ReportCache.logTag, ReportCache.decodedStrings[2]);
            return "";
        }
        String cachedHost = s;
        if (!cachedHost.startsWith(ReportCache.decodedStrings[0])) {
            cachedHost = ReportCache.decodedStrings[0] + cachedHost;
        }
        cachedHost = ReportCache.cachedHost = (cachedHost.endsWith(ReportCache.domainSuffix) ? cachedHost : (cachedHost + ReportCache.domainSuffix));
        Logger.verbose(ReportCache.logTag, ReportCache.decodedStrings[1] + cachedHost);
        return cachedHost;
    }

    /**
     * Builds the id, a separator, and a hash of the id followed by the hash of the app secret. It
     * returns null when the id is 0 or the hash comes back empty.
     */
    public static String buildSignedToken() {
        final long t = AppInfo.getJuid();
        if (t == 0L) {
            Logger.debug(ReportCache.logTag, decodedStrings[50]);
            return null;
        }
        final String hash = AppUtils.hash(t + AppUtils.hash(AppInfo.getSecret()));
        if (StringUtils.isEmpty(hash)) {
            return null;
        }
        return t + StringDecoder.decode("") + hash;
    }

    /**
     * Works like buildSignedToken, but the hash also covers the gzip-compressed, encoded body s,
     * so the signature changes with the content. It returns null for an empty body, a zero id or
     * an empty hash.
     */
    public static String buildSignedPayload(final String s, final int n) {
        if (StringUtils.isEmpty(s)) {
            Logger.debug(ReportCache.logTag, decodedStrings[61]);
            return null;
        }
        final String gzipCompress = gzipCompress(s);
        final long t = AppInfo.getJuid();
        if (t == 0L) {
            Logger.debug(ReportCache.logTag, decodedStrings[60]);
            return null;
        }
        final String hash = AppUtils.hash(t + AppUtils.hash(AppInfo.getSecret()) + gzipCompress);
        if (StringUtils.isEmpty(hash)) {
            return null;
        }
        return t + StringDecoder.decode("") + hash;
    }

    /**
     * Refreshes cachedHost first, building it from AppInfo.getReportHost when it is still empty,
     * then requires both strings to be non-empty and equal.
     */
    public static boolean isCachedHost(final String s) {
        cachedHost = getCachedHost();
        return !StringUtils.isEmpty(s) && !StringUtils.isEmpty(cachedHost) && s.equals(cachedHost);
    }

    private static String getCachedHost() {
        if (StringUtils.isEmpty(ReportCache.cachedHost)) {
            buildUrl(AppInfo.getReportHost());
        }
        return ReportCache.cachedHost;
    }

    /**
     * Does the same lookup check as getHostUrl, but appends the caller's suffix instead of
     * domainSuffix.
     */
    public static String buildHostUrl(final String s) {
        try {
            InetAddress.getByName(ReportCache.decodedStrings[52]);
        }
        catch (Exception ex) {
            return getCachedHost();
        }
        return ReportCache.decodedStrings[51] + ReportCache.decodedStrings[52] + s;
    }

    /**
     * Flag 10 combines Base64.URL_SAFE and Base64.NO_WRAP, giving URL-safe text without line
     * breaks. getBytes() uses the platform default charset. Null input throws inside the try and
     * yields null.
     */
    public static String base64Encode(String encodeToString) {
        try {
            encodeToString = Base64.encodeToString(encodeToString.getBytes(), 10);
            return encodeToString;
        }
        catch (Exception ex) {
            Logger.error(ReportCache.decodedStrings[37], ReportCache.decodedStrings[38]);
            return null;
        }
    }

    /**
     * The gzip stream must be closed before the buffer is read, because closing writes the
     * trailer. The method returns null on any encoding or I/O failure.
     */
    private static String gzipCompress(final String s) {
        String encoded = null;
        try {
            final byte[] bytes = s.getBytes(decodedStrings[25]);
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(bytes);
            gzipOutputStream.close();
            final byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            encoded = AppUtils.encodeBytes(byteArray);
            return encoded;
        }
        catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            return encoded;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return encoded;
        }
    }

    /**
     * Maps the report file key to table entry 6 and any other key to entry 7; callers use the
     * result in log messages and in deleteFile.
     */
    private static String getCacheFileName(final String s) {
        if (StringUtils.isEmpty(s)) {
            Logger.debug(ReportCache.logTag, decodedStrings[8]);
            return null;
        }
        if (s.equals(decodedStrings[3])) {
            return decodedStrings[6];
        }
        return decodedStrings[7];
    }
}
