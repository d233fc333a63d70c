// Stand-in for greenDAO's Database type, the same wrapper as a_2 under its plain name.
package org.greenrobot.greendao.database;

import android.database.sqlite.SQLiteDatabase;

public class Database extends a_2 {
    public Database(SQLiteDatabase db) {
        super(db);
    }
}
