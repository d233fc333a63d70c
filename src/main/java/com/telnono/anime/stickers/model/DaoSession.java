/*
 * Builds one StickerPackDao per session over the database it is given, so every caller holding
 * that session shares the same DAO.
 */
package com.telnono.anime.stickers.model;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table for a database opened by DaoMaster.
 */
public class DaoSession {
    private final StickerPackDao stickerPackDao;

    public DaoSession(Database db) {
        stickerPackDao = new StickerPackDao(new DaoConfig(db, StickerPackDao.class), this);
    }

    public StickerPackDao getStickerPackDao() {
        return stickerPackDao;
    }
}
