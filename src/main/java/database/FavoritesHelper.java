/*
 * One shared access point to favourite packs, through the StickerPackDao of the application's
 * DaoSession. init must run after that session is set; getInstance calls init lazily if nothing
 * has yet.
 */
package database;

import android.content.Context;

import com.telnono.anime.stickers.model.DaoSession;
import com.telnono.anime.stickers.repository.DaoHelper;

/**
 * The favourite packs, kept in the StickerPack table of the session that the application builds.
 */
public class FavoritesHelper {
    private static FavoritesHelper instance;

    public final DaoSession database;

    private FavoritesHelper(DaoSession database) {
        this.database = database;
    }

    /** Called by the application once its session exists. */
    public static void init(Context context) {
        // The application object must be a DaoHelper. Its daoSession is read only once here, so a
        // session set afterwards is not seen.
        instance = new FavoritesHelper(((DaoHelper) context.getApplicationContext()).daoSession);
    }

    public static FavoritesHelper getInstance(Context context) {
        if (instance == null) {
            init(context);
        }
        return instance;
    }

    /** Returns 0 when the pack is not a favourite. */
    public long getFavoriteId(String identifier) {
        // The count of rows stored under this identifier.
        return database.getStickerPackDao().count(identifier);
    }

    public void removeFavorite(String identifier) {
        database.getStickerPackDao().deleteByKey(identifier);
    }
}
