/*
 * Stand-in for cn.jiguang.core.data.CacheDatabase of the JPush core SDK (jcore), which is not in
 * the project's copy of its internals: an SQLite table of connection statistics, one row per
 * key (network, result code, account and version), with attempt and failure counts and how
 * many attempts were fast, medium or slow. The query methods return a cursor on its first row,
 * or null when no row matches.
 */
package cn.jiguang.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "records";
    private static final String[] COLUMNS = {"record_key", "network", "account_id", "version_name", "code",
            "fail_count", "count", "fast_count", "medium_count", "slow_count", "reserved"};

    private static CacheDatabase instance;

    private SQLiteDatabase db;

    private CacheDatabase(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                "jcore_records.db", null, 1);
    }

    public static synchronized CacheDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new CacheDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + TABLE + " (record_key TEXT PRIMARY KEY, network TEXT, account_id TEXT,"
                + " version_name TEXT, code TEXT, fail_count INTEGER, count INTEGER, fast_count INTEGER,"
                + " medium_count INTEGER, slow_count INTEGER, reserved INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /** Opens the table for writing or for reading; false when it cannot be opened. */
    public synchronized boolean open(boolean writable) {
        try {
            db = writable ? getWritableDatabase() : getReadableDatabase();
            return db != null;
        } catch (Exception e) {
            db = null;
            return false;
        }
    }

    @Override
    public synchronized void close() {
        db = null;
        super.close();
    }

    public boolean contains(String key) {
        Cursor cursor = query(key);
        if (cursor == null) {
            return false;
        }
        cursor.close();
        return true;
    }

    public Cursor query(String key) {
        return first(db.query(TABLE, COLUMNS, "record_key = ?", new String[]{key}, null, null, null));
    }

    /** All rows. */
    public Cursor queryRecords() {
        return first(db.query(TABLE, COLUMNS, null, null, null, null, null));
    }

    /** The rows that hold timed attempts. */
    public Cursor queryDetailedRecords() {
        return first(db.query(TABLE, COLUMNS, "fast_count + medium_count + slow_count > 0", null, null, null, null));
    }

    /** The number of failed attempts (failed true) or of all attempts (false). */
    public int count(boolean failed) {
        Cursor cursor = db.rawQuery("SELECT SUM(" + (failed ? "fail_count" : "count") + ") FROM " + TABLE, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public CacheRecord readRecord(Cursor cursor) {
        if (cursor == null || cursor.isAfterLast() || cursor.isBeforeFirst()) {
            return null;
        }
        return new CacheRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8),
                cursor.getInt(9), cursor.getInt(10));
    }

    public long insert(String key, String network, String accountId, String versionName, String code, int failCount,
                       int count, int fastCount, int mediumCount, int slowCount, int reserved) {
        return db.insert(TABLE, null, values(key, network, accountId, versionName, code, failCount, count,
                fastCount, mediumCount, slowCount, reserved));
    }

    public int update(String key, String network, String accountId, String versionName, String code, int failCount,
                      int count, int fastCount, int mediumCount, int slowCount, int reserved) {
        return db.update(TABLE, values(key, network, accountId, versionName, code, failCount, count, fastCount,
                mediumCount, slowCount, reserved), "record_key = ?", new String[]{key});
    }

    public void clear() {
        db.delete(TABLE, null, null);
    }

    private static Cursor first(Cursor cursor) {
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    private static ContentValues values(String key, String network, String accountId, String versionName, String code,
                                        int failCount, int count, int fastCount, int mediumCount, int slowCount,
                                        int reserved) {
        ContentValues values = new ContentValues();
        values.put(COLUMNS[0], key);
        values.put(COLUMNS[1], network);
        values.put(COLUMNS[2], accountId);
        values.put(COLUMNS[3], versionName);
        values.put(COLUMNS[4], code);
        values.put(COLUMNS[5], failCount);
        values.put(COLUMNS[6], count);
        values.put(COLUMNS[7], fastCount);
        values.put(COLUMNS[8], mediumCount);
        values.put(COLUMNS[9], slowCount);
        values.put(COLUMNS[10], reserved);
        return values;
    }
}
