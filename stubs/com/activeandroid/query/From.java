/*
 * Stand-in for ActiveAndroid's com.activeandroid.query.From (the library is not served): the
 * table and WHERE part of a Select or Delete, run on Android's SQLite with the values bound as
 * parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private final StringBuilder mWhere = new StringBuilder();
    private final List<Object> mArguments = new ArrayList<>();

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    /** Adds a condition; several are joined with AND. */
    public From where(String clause) {
        if (mWhere.length() > 0) {
            mWhere.append(" AND ");
        }
        mWhere.append(clause);
        return this;
    }

    public From where(String clause, Object... args) {
        where(clause);
        for (Object arg : args) {
            mArguments.add(arg instanceof Model ? ((Model) arg).getId()
                    : arg instanceof Boolean ? ((Boolean) arg ? 1 : 0) : arg);
        }
        return this;
    }

    private String sql(String head, String tail) {
        StringBuilder sql = new StringBuilder(head).append(" FROM ").append(Cache.getTableName(mType));
        if (mWhere.length() > 0) {
            sql.append(" WHERE ").append(mWhere);
        }
        return sql.append(tail).toString();
    }

    private String[] stringArguments() {
        String[] args = new String[mArguments.size()];
        for (int i = 0; i < args.length; i++) {
            Object arg = mArguments.get(i);
            args[i] = arg == null ? null : arg.toString();
        }
        return args;
    }

    /** Runs the query: the matching rows for a Select; for a Delete, removes them and returns null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        if (mDelete) {
            Cache.openDatabase().execSQL(sql("DELETE", ""), mArguments.toArray());
            return null;
        }
        return (List<T>) query("");
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        List<Model> rows = query(" LIMIT 1");
        return rows.isEmpty() ? null : (T) rows.get(0);
    }

    public int count() {
        try (Cursor cursor = Cache.openDatabase().rawQuery(sql("SELECT COUNT(*)", ""), stringArguments())) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private List<Model> query(String tail) {
        List<Model> rows = new ArrayList<>();
        try (Cursor cursor = Cache.openDatabase().rawQuery(sql("SELECT *", tail), stringArguments())) {
            Constructor<? extends Model> constructor = mType.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Model row = constructor.newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mType.getName(), e);
        }
        return rows;
    }
}
