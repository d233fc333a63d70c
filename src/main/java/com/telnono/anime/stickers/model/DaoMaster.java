/*
 * Connects the favourites database to greenDAO. DevOpenHelper opens the SQLite file and manages
 * its single table through StickerPackDao. A DaoMaster wrapped around the resulting Database hands
 * out DaoSessions over it.
 */
package com.telnono.anime.stickers.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the favourites database and starts DAO sessions on it.
 */
public class DaoMaster {
    /**
     * Passed to SQLiteOpenHelper. Raising it makes onUpgrade run on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    private final Database db;

    public DaoMaster(Database db) {
        this.db = db;
    }

    public DaoSession newSession() {
        return new DaoSession(db);
    }

    /**
     * Creates the tables on first open and drops and recreates them when the schema version rises.
     */
    public static class DevOpenHelper extends SQLiteOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        public Database getWritableDb() {
            // Each call wraps a new greenDAO Database around the helper's writable SQLiteDatabase.
            return new Database(getWritableDatabase());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            StickerPackDao.createTable(new Database(db), false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Existing favourite rows are lost, because the table is recreated empty.
            StickerPackDao.dropTable(new Database(db), true);
            onCreate(db);
        }
    }
}
