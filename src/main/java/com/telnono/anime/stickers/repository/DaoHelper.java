/*
 * Application entry point that opens the anime_stickers greenDAO database, keeps its session in a
 * public field, and sets up shared app-wide helpers at startup.
 */
package com.telnono.anime.stickers.repository;

import android.content.Context;

import com.telnono.anime.stickers.model.DaoMaster;
import com.telnono.anime.stickers.model.DaoSession;

import startup.BaseApplication;
import startup.BaseContextInstaller;

import holder.AppContextHolder;

import org.greenrobot.greendao.database.Database;

public class DaoHelper extends BaseApplication {
	/**
	 * Stays null until onCreate has run.
	 */
	public DaoSession daoSession;	
    @Override
    public final void onCreate() {
        super.onCreate();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "anime_stickers", null);
        // Opens or creates the database file synchronously.
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
		Context applicationContext = getApplicationContext();
		// Create the shared holder only once per process
		if (AppContextHolder.instance == null) {
			AppContextHolder.instance = new AppContextHolder(applicationContext);
		}
        database.FavoritesHelper.init(getApplicationContext());
    }
	@Override
    public final void attachBaseContext(Context base) {
        // Runs before super.attachBaseContext, so the installer sees this application before its
        // base context is attached.
        BaseContextInstaller.install(this);
        super.attachBaseContext(base);
    }
}
