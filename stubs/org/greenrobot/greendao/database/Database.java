// Stand-in for greenDAO's Database: the SQLite database that DAOs run their SQL on.
package org.greenrobot.greendao.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Database {
    private final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    /** Executes SQL that returns nothing. */
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    /** Executes SQL that returns nothing, with its values as parameters. */
    public void execSQL(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public Cursor rawQuery(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(db.compileStatement(sql));
    }
}
