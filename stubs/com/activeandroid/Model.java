/*
 * Stand-in for ActiveAndroid's com.activeandroid.Model (the library is not served): a row of the
 * class's table, saved (insert, or update by its row id) and deleted through Android's SQLite.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.util.List;

public abstract class Model {

    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = Cache.getTableInfo(getClass());
        SQLiteDatabase db = Cache.openDatabase();
        ContentValues values = info.toValues(this);
        if (mId != null && db.update(info.getTableName(), values, info.getIdName() + "=?",
                new String[]{String.valueOf(mId)}) > 0) {
            return mId;
        }
        if (mId != null) {
            values.put(info.getIdName(), mId);
        }
        long rowId = db.insert(info.getTableName(), null, values);
        mId = rowId == -1 ? null : rowId;
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        TableInfo info = Cache.getTableInfo(getClass());
        Cache.openDatabase().delete(info.getTableName(), info.getIdName() + "=?", new String[]{String.valueOf(mId)});
        mId = null;
    }

    protected final <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        return new Select().from(type).where(Cache.getTableName(type) + "." + foreignKey + "=?", getId()).execute();
    }

    /** Sets the row id and the column fields from the cursor's current row. */
    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = Cache.getTableInfo(getClass());
        int i = cursor.getColumnIndex(info.getIdName());
        mId = i < 0 || cursor.isNull(i) ? null : cursor.getLong(i);
        info.fill(this, cursor);
    }
}
