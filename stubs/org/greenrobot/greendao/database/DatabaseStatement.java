// Stand-in for greenDAO's compiled statement over Android's SQLiteStatement.
package org.greenrobot.greendao.database;

import android.database.sqlite.SQLiteStatement;

public class DatabaseStatement {
    public final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Clears every binding. */
    public void clearBindings() {
        statement.clearBindings();
    }

    /** Binds text at a 1-based slot. */
    public void bindString(String value, int index) {
        statement.bindString(index, value);
    }

    /** Binds a long at a 1-based slot. */
    public void bindLong(long value, int index) {
        statement.bindLong(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
