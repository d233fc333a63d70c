// Stand-in for greenDAO's database wrapper: the SQLite database that DAOs run their SQL on.
package org.greenrobot.greendao.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class a_2 {
    private final SQLiteDatabase db;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** Executes SQL that returns nothing. */
    public void f(String sql) {
        db.execSQL(sql);
    }

    /** Executes SQL that returns nothing, with its values as parameters. */
    public void f(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public Cursor rawQuery(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    public c_2 compileStatement(String sql) {
        return new c_2(db.compileStatement(sql));
    }
}
