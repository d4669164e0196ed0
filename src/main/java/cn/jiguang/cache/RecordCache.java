/*
 * Keeps per-combination counters of outcomes in a local database and turns them into an upload
 * report. saveRecord builds a key from network type, code, account id and version name, then
 * inserts a new row or adds to the existing one, sorting successful durations into three ranges.
 * processCache reads every row into one JSON report, hands it to ReportCache, and then clears the
 * table. All three database methods are synchronized on the class, so a save never runs alongside
 * a report or a clear.
 */
package cn.jiguang.cache;

import android.content.Context;
import android.database.Cursor;

import cn.jiguang.core.config.AppInfo;
import cn.jiguang.core.data.CacheDatabase;
import cn.jiguang.core.data.CacheRecord;
import cn.jiguang.session.ReportCache;
import cn.jiguang.log.Logger;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.NetworkUtils;
import cn.jiguang.util.StringUtils;

import com.guard.strings.codec.runtime.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecordCache
{
  /**
   * Filled once by the static initialiser below, in slots 0 to 28. Every log tag, message and JSON
   * field name in this class is read from it by index, so renumbering an entry changes what each
   * call site gets.
   */
  private static final String[] lookupTable = new String[29];
  
  // Builds the string table by XOR-decoding each entry.
  static
  {
    // index is the slot the next finished string goes into. state starts at -1, so the first pass
    // takes the default branch, which stores slot 0 and moves on to slot 1.
    int index = 0;
    String encoded = StringDecoder.decode("");
    int state = -1;
    decodeLoop:
    while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int pos = 0;
      int ready;
      // A string of zero or one char goes straight to the per-char step. Longer ones first check
      // whether pos has reached the end.
      if (length <= 1) {
        ready = 0;
      } else {
        ready = 1;
      }
      while (true)
      {
        if (ready == 0)
        {
          int keyIndex = pos;
          char[] buffer = chars;
          while (true)
          {
            char ch = buffer[pos];
            int key;
            // The key is picked by the char's position modulo 5, so the five values repeat along
            // the string. For example, position 7 gives 7 % 5 = 2 and uses the third value.
            switch (keyIndex % 5)
            {
            case 0: 
              key = 59;
              break;
            case 1: 
              key = 52;
              break;
            case 2: 
              key = 23;
              break;
            case 3: 
              key = 31;
              break;
            default: 
              key = 71;
              break;
            }
            buffer[pos] = ((char)(key ^ ch));
            // Each pass changes exactly one char and then returns to the end check, so every char
            // is transformed once.
            pos = keyIndex + 1;
            if (length != 0) {
              break;
            }
            buffer = chars;
            keyIndex = pos;
            pos = length;
          }
          ready = 1;
          continue;
        }
        if (length <= pos)
        {
          // Interned so that equal table entries share one instance.
          String decoded = new String(chars).intern();
          // Each case stores the finished string at the current index, advances index by one and
          // loads the next source. Case 27 fills slot 28, the last of the 29, and leaves the loop.
          switch (state)
          {
          case 0: 
            lookupTable[index] = decoded;
            index = 2;
            encoded = StringDecoder.decode("");
            state = 1;
            continue decodeLoop;
          case 1: 
            lookupTable[index] = decoded;
            index = 3;
            encoded = StringDecoder.decode("");
            state = 2;
            continue decodeLoop;
          case 2: 
            lookupTable[index] = decoded;
            index = 4;
            encoded = StringDecoder.decode("");
            state = 3;
            continue decodeLoop;
          case 3: 
            lookupTable[index] = decoded;
            index = 5;
            encoded = StringDecoder.decode("");
            state = 4;
            continue decodeLoop;
          case 4: 
            lookupTable[index] = decoded;
            index = 6;
            encoded = StringDecoder.decode("");
            state = 5;
            continue decodeLoop;
          case 5: 
            lookupTable[index] = decoded;
            index = 7;
            encoded = StringDecoder.decode("");
            state = 6;
            continue decodeLoop;
          case 6: 
            lookupTable[index] = decoded;
            index = 8;
            encoded = StringDecoder.decode("");
            state = 7;
            continue decodeLoop;
          case 7: 
            lookupTable[index] = decoded;
            index = 9;
            encoded = StringDecoder.decode("");
            state = 8;
            continue decodeLoop;
          case 8: 
            lookupTable[index] = decoded;
            index = 10;
            encoded = StringDecoder.decode("");
            state = 9;
            continue decodeLoop;
          case 9: 
            lookupTable[index] = decoded;
            index = 11;
            encoded = StringDecoder.decode("");
            state = 10;
            continue decodeLoop;
          case 10: 
            lookupTable[index] = decoded;
            index = 12;
            encoded = StringDecoder.decode("");
            state = 11;
            continue decodeLoop;
          case 11: 
            lookupTable[index] = decoded;
            index = 13;
            encoded = StringDecoder.decode("");
            state = 12;
            continue decodeLoop;
          case 12: 
            lookupTable[index] = decoded;
            index = 14;
            encoded = StringDecoder.decode("");
            state = 13;
            continue decodeLoop;
          case 13: 
            lookupTable[index] = decoded;
            index = 15;
            encoded = StringDecoder.decode("");
            state = 14;
            continue decodeLoop;
          case 14: 
            lookupTable[index] = decoded;
            index = 16;
            encoded = StringDecoder.decode("");
            state = 15;
            continue decodeLoop;
          case 15: 
            lookupTable[index] = decoded;
            index = 17;
            encoded = StringDecoder.decode("");
            state = 16;
            continue decodeLoop;
          case 16: 
            lookupTable[index] = decoded;
            index = 18;
            encoded = StringDecoder.decode("");
            state = 17;
            continue decodeLoop;
          case 17: 
            lookupTable[index] = decoded;
            index = 19;
            encoded = StringDecoder.decode("");
            state = 18;
            continue decodeLoop;
          case 18: 
            lookupTable[index] = decoded;
            index = 20;
            encoded = StringDecoder.decode("");
            state = 19;
            continue decodeLoop;
          case 19: 
            lookupTable[index] = decoded;
            index = 21;
            encoded = StringDecoder.decode("");
            state = 20;
            continue decodeLoop;
          case 20: 
            lookupTable[index] = decoded;
            index = 22;
            encoded = StringDecoder.decode("");
            state = 21;
            continue decodeLoop;
          case 21: 
            lookupTable[index] = decoded;
            index = 23;
            encoded = StringDecoder.decode("");
            state = 22;
            continue decodeLoop;
          case 22: 
            lookupTable[index] = decoded;
            index = 24;
            encoded = StringDecoder.decode("");
            state = 23;
            continue decodeLoop;
          case 23: 
            lookupTable[index] = decoded;
            index = 25;
            encoded = StringDecoder.decode("");
            state = 24;
            continue decodeLoop;
          case 24: 
            lookupTable[index] = decoded;
            index = 26;
            encoded = StringDecoder.decode("");
            state = 25;
            continue decodeLoop;
          case 25: 
            lookupTable[index] = decoded;
            index = 27;
            encoded = StringDecoder.decode("");
            state = 26;
            continue decodeLoop;
          case 26: 
            lookupTable[index] = decoded;
            index = 28;
            encoded = StringDecoder.decode("");
            state = 27;
            continue decodeLoop;
          case 27: 
            lookupTable[index] = decoded;
            break decodeLoop;
          default: 
            lookupTable[index] = decoded;
            index = 1;
            encoded = StringDecoder.decode("");
            state = 0;
            continue decodeLoop;
          }
        }
        ready = 0;
      }
    }
  }
  
  /**
   * Builds the same five top-level fields as toJson plus a nested object holding the fast, medium
   * and slow counts. If a put throws, the partly filled object is still returned, never null.
   */
  private static JSONObject toDetailedJson(CacheRecord record)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put(lookupTable[1], record.getNetwork());
      json.put(lookupTable[3], record.getAccountId());
      json.put(lookupTable[2], record.getVersionName());
      json.put(lookupTable[4], record.getCode());
      String countKey = lookupTable[0];
      int count = record.getCount();
      json.put(countKey, count);
      JSONObject buckets = new JSONObject();
      buckets.put(lookupTable[5], record.getFastCount());
      buckets.put(lookupTable[8], record.getMediumCount());
      buckets.put(lookupTable[7], record.getSlowCount());
      json.put(lookupTable[6], buckets);
      return json;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return json;
  }
  
  /**
   * A null context does nothing. Otherwise the report is built before trimCache runs, so rows are
   * read before the table is emptied.
   */
  public static void processCache(Context context)
  {
    if (context != null)
    {
      uploadRecords(context);
      trimCache(context);
    }
  }
  
  /**
   * Synchronized on the class, like uploadRecords and trimCache, so a save cannot interleave with
   * a report or a clear.
   */
  public static synchronized void saveRecord(Context context, int code, long duration, int failCount)
  {
    Logger.info(lookupTable[16], lookupTable[15]);
    String network = NetworkUtils.getNetworkType(context);
    String accountId = AppInfo.getAccountId();
    if (accountId == null) {
      accountId = "";
    }
    // Repeated saves with the same network, code, account id and version name hit the same row and
    // add to it. Any change in one of the four gives a separate row.
    String key = network + StringDecoder.decode("") + code + StringDecoder.decode("") + accountId + StringDecoder.decode("") + AppUtils.getVersionName(context);
    Logger.debug(lookupTable[16], lookupTable[11] + key + lookupTable[14] + duration);
    int fastCount = 0;
    int mediumCount = 0;
    int slowCount = 0;
    // Elapsed time is only bucketed when failCount is zero.
    if (failCount == 0)
    {
      // Ranges are in duration's own unit: up to 1000 is fast, above 1000 up to 3000 is medium,
      // and above 3000 is slow. For example, 2500 with failCount 0 sets only mediumCount to 1. A
      // failing call still raises the total count below.
      if (duration <= 1000L) {
        fastCount = 1;
      }
      if ((duration > 1000L) && (duration <= 3000L)) {
        mediumCount = 1;
      }
      if (duration > 3000L) {
        slowCount = 1;
      }
    }
    CacheDatabase database = CacheDatabase.getInstance(context);
    if (database != null)
    {
      // Every write path uses open(true). If it fails, nothing is stored and close is not called.
      if (!database.open(true))
      {
        Logger.error(lookupTable[16], lookupTable[13]);
      }
      else
      {
        if (database.contains(key))
        {
          Logger.info(lookupTable[16], lookupTable[10] + key + lookupTable[12]);
          Cursor cursor = null;
          try
          {
            cursor = database.query(key);
            if (cursor == null) {
              Logger.warn(lookupTable[16], lookupTable[17]);
            }
            CacheRecord record = database.readRecord(cursor);
            if (record != null)
            {
              // Merges into the stored row: failures are summed, count rises by one and each
              // bucket adds 0 or 1. For example, a stored row with count 4 and fast 3 becomes
              // count 5 and fast 4 after a successful call of 800. The last column is written back
              // unchanged.
              database.update(key, network, accountId, AppUtils.getVersionName(context), "" + code, record.getFailCount() + failCount, record.getCount() + 1, fastCount + record.getFastCount(), mediumCount + record.getMediumCount(), slowCount + record.getSlowCount(), record.getReserved() + 0);
            }
            else
            {
              Logger.warn(lookupTable[16], lookupTable[18]);
            }
          }
          catch (Exception e) {}
          finally
          {
            // Closed in finally so the cursor is released even when reading or updating throws,
            // since the empty catch drops those exceptions.
            if (cursor != null) {
              cursor.close();
            }
          }
        }
        else
        {
          Logger.info(lookupTable[16], lookupTable[10] + key + lookupTable[9]);
          // A new row starts with count 1, the given failCount and the bucket flags computed
          // above.
          database.insert(key, network, accountId, AppUtils.getVersionName(context), "" + code, failCount, 1, fastCount, mediumCount, slowCount, 0);
        }
        database.close();
      }
    }
  }
  
  private static JSONObject toJson(CacheRecord record)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put(lookupTable[1], record.getNetwork());
      json.put(lookupTable[3], record.getAccountId());
      json.put(lookupTable[2], record.getVersionName());
      json.put(lookupTable[4], record.getCode());
      String countKey = lookupTable[0];
      int count = record.getCount();
      json.put(countKey, count);
      return json;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return json;
  }
  
  /**
   * Does nothing unless reporting is enabled. Builds one JSON report with id, type and time
   * fields, two totals from count(true) and count(false), a plain record array and a detailed
   * array, then passes it to ReportCache.enqueueObject.
   */
  private static synchronized void uploadRecords(Context context)
  {
    Cursor cursor = null;
    if (AppInfo.isReportEnabled())
    {
      JSONObject json = new JSONObject();
      CacheDatabase database = CacheDatabase.getInstance(context);
      try
      {
        json.put(lookupTable[28], AppInfo.getJuid());
        json.put(lookupTable[26], lookupTable[25]);
        // Formats AppInfo.getCurrentTime() with the pattern in slot 23, using the default locale.
        json.put(lookupTable[27], new SimpleDateFormat(lookupTable[23]).format(new Date(AppInfo.getCurrentTime())));
        // Uses open(false), unlike the write paths. On failure the method returns early, and the
        // finally block still runs.
        if (!database.open(false))
        {
          Logger.error(lookupTable[16], lookupTable[13]);
          return;
        }
        json.put(lookupTable[21], database.count(true));
        json.put(lookupTable[19], database.count(false));
        JSONArray records = new JSONArray();
        cursor = database.queryRecords();
        if (cursor != null)
        {
          // The do-while reads the current row before the first moveToNext, so it relies on
          // queryRecords returning a cursor already placed on a row.
          do
          {
            CacheRecord record = database.readRecord(cursor);
            // Rows with no record or an empty key are logged and left out of the array.
            if ((record != null) && (!StringUtils.isEmpty(record.getKey()))) {
              records.put(toJson(record));
            } else {
              Logger.debug(lookupTable[16], lookupTable[22]);
            }
          } while (cursor.moveToNext());
          cursor.close();
        }
        json.put(lookupTable[24], records);
        JSONArray detailedRecords = new JSONArray();
        cursor = database.queryDetailedRecords();
        if (cursor != null)
        {
          do
          {
            CacheRecord record = database.readRecord(cursor);
            if ((record != null) && (!StringUtils.isEmpty(record.getKey()))) {
              detailedRecords.put(toDetailedJson(record));
            } else {
              Logger.debug(lookupTable[16], lookupTable[22]);
            }
          } while (cursor.moveToNext());
          cursor.close();
        }
        json.put(lookupTable[20], detailedRecords);
        // Closed before enqueueing. The finally block closes the database again on every path,
        // including the early return.
        database.close();
        ReportCache.enqueueObject(context, json);
      }
      catch (JSONException e)
      {
        Logger.error(lookupTable[16], "");
        e.printStackTrace();
      }
      catch (Exception e)
      {
        Logger.error(lookupTable[16], "");
        e.printStackTrace();
      }
      finally
      {
        if (cursor != null) {
          cursor.close();
        }
        if (database != null) {
          database.close();
        }
      }
    }
  }
  
  /**
   * Opens for writing, clears and closes. clear runs whatever open returns.
   */
  private static synchronized void trimCache(Context context)
  {
    CacheDatabase database = CacheDatabase.getInstance(context);
    if (database != null)
    {
      database.open(true);
      database.clear();
      database.close();
    }
  }
}
