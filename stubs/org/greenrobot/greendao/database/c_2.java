// Stand-in for greenDAO's compiled statement over Android's SQLiteStatement.
package org.greenrobot.greendao.database;

import android.database.sqlite.SQLiteStatement;

public class c_2 {
    public final SQLiteStatement statement;

    public c_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Clears every binding. */
    public void f() {
        statement.clearBindings();
    }

    /** Binds text at a 1-based slot. */
    public void h(String value, int index) {
        statement.bindString(index, value);
    }

    /** Binds a long at a 1-based slot. */
    public void d(long value, int index) {
        statement.bindLong(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
