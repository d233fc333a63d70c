// Stand-in for greenDAO's AbstractDao: inserts, loads and deletes entities of one table through
// the methods that each generated DAO implements.
package org.greenrobot.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public abstract class AbstractDao<T, K> {
    protected final DaoConfig config;
    private DatabaseStatement insertStatement;

    public AbstractDao(DaoConfig config) {
        this.config = config;
    }

    /**
     * The session is ignored, unlike greenDAO, which keeps it and takes its identity scope from
     * it.
     */
    public AbstractDao(DaoConfig config, Object session) {
        this(config);
    }

    protected abstract void bindValues(SQLiteStatement stmt, T entity);

    protected abstract void bindValues(DatabaseStatement stmt, T entity);

    public abstract K readKey(Cursor cursor, int offset);

    public abstract T readEntity(Cursor cursor, int offset);

    public abstract void readEntity(Cursor cursor, T entity, int offset);

    protected abstract K updateKeyAfterInsert(T entity, long rowId);

    public abstract K getKey(T entity);

    protected abstract boolean hasKey(T entity);

    protected abstract boolean isEntityUpdateable();

    private String quotedColumns() {
        return "\"" + String.join("\",\"", config.allColumns) + "\"";
    }

    /** Inserts the entity through one reused statement and returns its row id. */
    public synchronized long insert(T entity) {
        if (insertStatement == null) {
            String[] marks = new String[config.allColumns.length];
            Arrays.fill(marks, "?");
            insertStatement = config.db.compileStatement("INSERT INTO \"" + config.tablename
                    + "\" (" + quotedColumns() + ") VALUES (" + String.join(",", marks) + ")");
        }
        bindValues(insertStatement, entity);
        long rowId = insertStatement.executeInsert();
        // Sets the key on the entity as greenDAO does, but no identity scope keeps the entity
        // here.
        updateKeyAfterInsert(entity, rowId);
        return rowId;
    }

    public List<T> loadAll() {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = config.db.rawQuery("SELECT " + quotedColumns() + " FROM \""
                + config.tablename + "\"", null)) {
            while (cursor.moveToNext()) {
                list.add(readEntity(cursor, 0));
            }
        }
        return list;
    }

    /** Counts the rows whose primary key is the given key: 1 when it is stored, else 0. */
    public long count(K key) {
        try (Cursor cursor = config.db.rawQuery("SELECT COUNT(*) FROM \"" + config.tablename
                + "\" WHERE \"" + config.pkColumn + "\"=?", new String[]{String.valueOf(key)})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /**
     * Deletes straight by SQL, with no transaction and no identity-scope removal, as greenDAO
     * would do.
     */
    public void deleteByKey(K key) {
        config.db.execSQL("DELETE FROM \"" + config.tablename + "\" WHERE \"" + config.pkColumn + "\"=?",
                new Object[]{key});
    }
}
