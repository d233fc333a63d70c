/*
 * Maps StickerPack objects to rows of a 19-column SQLite table named StickerPack through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's fields into a prepared statement, and the readEntity methods rebuild
 * or refresh an entity from a cursor. The sticker list and the thumbs list are stored as single
 * TEXT values by two converter instances, which the write path and the read path share. The
 * Property ordinals, the CREATE TABLE column order, the 1-based bind positions and the 0-based
 * cursor indexes must all stay aligned, or values land in the wrong fields.
 */
package com.telnono.anime.stickers.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument makes the key a String. Entities are found by their identifier text,
 * not by SQLite's numeric rowid.
 */
public class StickerPackDao extends AbstractDao<StickerPack, String> {

    /**
     * createTable and dropTable spell this same table name literally, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "StickerPack";

    /**
     * Turns the List<Sticker> into one TEXT value for column 10 and back again. Both directions
     * use this one instance, so whatever it writes must read back to an equal list.
     */
    private final StickerPack.StickersConverter stickersConverter = new StickerPack.StickersConverter();
    /**
     * Handles the List<String> of thumbs for column 11 in both directions, although its type is
     * StickerPack.StickerConverter.
     */
    private final StickerPack.StickerConverter thumbsConverter = new StickerPack.StickerConverter();

    /**
     * Each Property holds its column ordinal (the cursor index relative to offset), Java type,
     * field name, primary-key flag and column name. Only Identifier sets the primary-key flag.
     * Column names mix upper and lower case, and each must match createTable character for
     * character, because greenDAO builds query SQL from them.
     */
    public static class Properties {
        public final static Property Identifier = new Property(0, String.class, "identifier", true, "IDENTIFIER");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Publisher = new Property(2, String.class, "publisher", false, "publisher");
        /**
         * The field trayImageFile is stored in the column tray_name, so conditions built from this
         * property target tray_name.
         */
        public final static Property TrayImageFile = new Property(3, String.class, "trayImageFile", false, "tray_name");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "img_url");
        public final static Property PublisherEmail = new Property(5, String.class, "publisherEmail", false, "publisher_email");
        public final static Property PublisherWebsite = new Property(6, String.class, "publisherWebsite", false, "publisher_website");
        public final static Property PrivacyPolicyWebsite = new Property(7, String.class, "privacyPolicyWebsite", false, "privacy_policy_website");
        public final static Property LicenseAgreementWebsite = new Property(8, String.class, "licenseAgreementWebsite", false, "license_agreement_website");
        public final static Property IosAppStoreLink = new Property(9, String.class, "iosAppStoreLink", false, "iosAppStoreLink");
        /**
         * Declared as String.class because the column holds the converter's serialized text, so
         * query conditions on it compare against that text, not against Sticker objects.
         */
        public final static Property Stickers = new Property(10, String.class, "stickers", false, "stickers");
        public final static Property Thumbs = new Property(11, String.class, "thumbs", false, "thumbs");
        /**
         * A primitive long, which createTable matches with an INTEGER NOT NULL column.
         */
        public final static Property TotalSize = new Property(12, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property AndroidPlayStoreLink = new Property(13, String.class, "androidPlayStoreLink", false, "ANDROID_PLAY_STORE_LINK");
        /**
         * Boolean properties are stored as INTEGER 0 or 1.
         */
        public final static Property IsWhitelisted = new Property(14, boolean.class, "isWhitelisted", false, "IS_WHITELISTED");
        public final static Property ImageDataVersion = new Property(15, String.class, "imageDataVersion", false, "image_data_version");
        public final static Property AvoidCache = new Property(16, boolean.class, "avoidCache", false, "avoid_cache");
        public final static Property AnimatedStickerPack = new Property(17, boolean.class, "animatedStickerPack", false, "ANIMATED_STICKER_PACK");
        public final static Property IsLast = new Property(18, boolean.class, "isLast", false, "IS_LAST");
    }


    public StickerPackDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the owning DaoSession to AbstractDao.
     */
    public StickerPackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing. With false,
        // SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by Java primitives (total size and the four booleans) are NOT NULL
        // INTEGER. Reference-typed fields are plain nullable TEXT, apart from the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"StickerPack\" (" +
                "\"IDENTIFIER\" TEXT PRIMARY KEY NOT NULL ," + // 0: identifier
                "\"name\" TEXT," + // 1: name
                "\"publisher\" TEXT," + // 2: publisher
                "\"tray_name\" TEXT," + // 3: trayImageFile
                "\"img_url\" TEXT," + // 4: imgUrl
                "\"publisher_email\" TEXT," + // 5: publisherEmail
                "\"publisher_website\" TEXT," + // 6: publisherWebsite
                "\"privacy_policy_website\" TEXT," + // 7: privacyPolicyWebsite
                "\"license_agreement_website\" TEXT," + // 8: licenseAgreementWebsite
                "\"iosAppStoreLink\" TEXT," + // 9: iosAppStoreLink
                "\"stickers\" TEXT," + // 10: stickers
                "\"thumbs\" TEXT," + // 11: thumbs
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 12: totalSize
                "\"ANDROID_PLAY_STORE_LINK\" TEXT," + // 13: androidPlayStoreLink
                "\"IS_WHITELISTED\" INTEGER NOT NULL ," + // 14: isWhitelisted
                "\"image_data_version\" TEXT," + // 15: imageDataVersion
                "\"avoid_cache\" INTEGER NOT NULL ," + // 16: avoidCache
                "\"ANIMATED_STICKER_PACK\" INTEGER NOT NULL ," + // 17: animatedStickerPack
                "\"IS_LAST\" INTEGER NOT NULL );"); // 18: isLast
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"StickerPack\"";
        db.execSQL(sql);
    }

    /**
     * Bind positions are 1-based, so a property with ordinal n binds at n + 1. For example,
     * identifier (ordinal 0) goes to position 1 and isLast (ordinal 18) goes to position 19.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, StickerPack entity) {
        // The statement is reused across entities, and null fields are skipped instead of bound.
        // Without clearing, a previous entity's value would stay in a skipped slot. A cleared slot
        // binds as NULL.
        stmt.clearBindings();

        String identifier = entity.getIdentifier();
        // A null identifier leaves position 1 NULL, and the NOT NULL primary key then makes the
        // insert fail.
        if (identifier != null) {
            stmt.bindString(1, identifier);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String publisher = entity.getPublisher();
        if (publisher != null) {
            stmt.bindString(3, publisher);
        }

        String trayImageFile = entity.getTrayImageFile();
        if (trayImageFile != null) {
            stmt.bindString(4, trayImageFile);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }

        String publisherEmail = entity.getPublisherEmail();
        if (publisherEmail != null) {
            stmt.bindString(6, publisherEmail);
        }

        String publisherWebsite = entity.getPublisherWebsite();
        if (publisherWebsite != null) {
            stmt.bindString(7, publisherWebsite);
        }

        String privacyPolicyWebsite = entity.getPrivacyPolicyWebsite();
        if (privacyPolicyWebsite != null) {
            stmt.bindString(8, privacyPolicyWebsite);
        }

        String licenseAgreementWebsite = entity.getLicenseAgreementWebsite();
        if (licenseAgreementWebsite != null) {
            stmt.bindString(9, licenseAgreementWebsite);
        }

        String iosAppStoreLink = entity.getIosAppStoreLink();
        if (iosAppStoreLink != null) {
            stmt.bindString(10, iosAppStoreLink);
        }

        List<Sticker> stickers = entity.getStickers();
        if (stickers != null) {
            // A null list leaves column 10 NULL. Any non-null list, including an empty one, goes
            // through the converter.
            stmt.bindString(11, stickersConverter.convertToDatabaseValue(stickers));
        }

        List<String> thumbs = entity.getThumbs();
        if (thumbs != null) {
            stmt.bindString(12, thumbsConverter.convertToDatabaseValue(thumbs));
        }
        // totalSize is a primitive, so it is always bound, with no null check.
        stmt.bindLong(13, entity.getTotalSize());

        String androidPlayStoreLink = entity.getAndroidPlayStoreLink();
        if (androidPlayStoreLink != null) {
            stmt.bindString(14, androidPlayStoreLink);
        }
        // true is written as 1 and false as 0. readEntity reads any nonzero value back as true.
        stmt.bindLong(15, entity.getIsWhitelisted() ? 1L : 0L);

        String imageDataVersion = entity.getImageDataVersion();
        if (imageDataVersion != null) {
            stmt.bindString(16, imageDataVersion);
        }
        stmt.bindLong(17, entity.getAvoidCache() ? 1L : 0L);
        stmt.bindLong(18, entity.getAnimatedStickerPack() ? 1L : 0L);
        // Position 19 is the last of the 19 columns. A new property must get a new position here,
        // in the other bindValues, in createTable and in both readEntity methods.
        stmt.bindLong(19, entity.getIsLast() ? 1L : 0L);
    }

    /**
     * Same bindings for greenDAO's Database abstraction, but the argument order is value first,
     * then position. The two overloads must bind identical positions.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, StickerPack entity) {
        stmt.clearBindings();

        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(identifier, 1);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(name, 2);
        }

        String publisher = entity.getPublisher();
        if (publisher != null) {
            stmt.bindString(publisher, 3);
        }

        String trayImageFile = entity.getTrayImageFile();
        if (trayImageFile != null) {
            stmt.bindString(trayImageFile, 4);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(imgUrl, 5);
        }

        String publisherEmail = entity.getPublisherEmail();
        if (publisherEmail != null) {
            stmt.bindString(publisherEmail, 6);
        }

        String publisherWebsite = entity.getPublisherWebsite();
        if (publisherWebsite != null) {
            stmt.bindString(publisherWebsite, 7);
        }

        String privacyPolicyWebsite = entity.getPrivacyPolicyWebsite();
        if (privacyPolicyWebsite != null) {
            stmt.bindString(privacyPolicyWebsite, 8);
        }

        String licenseAgreementWebsite = entity.getLicenseAgreementWebsite();
        if (licenseAgreementWebsite != null) {
            stmt.bindString(licenseAgreementWebsite, 9);
        }

        String iosAppStoreLink = entity.getIosAppStoreLink();
        if (iosAppStoreLink != null) {
            stmt.bindString(iosAppStoreLink, 10);
        }

        List<Sticker> stickers = entity.getStickers();
        if (stickers != null) {
            stmt.bindString(stickersConverter.convertToDatabaseValue(stickers), 11);
        }

        List<String> thumbs = entity.getThumbs();
        if (thumbs != null) {
            stmt.bindString(thumbsConverter.convertToDatabaseValue(thumbs), 12);
        }
        stmt.bindLong(entity.getTotalSize(), 13);

        String androidPlayStoreLink = entity.getAndroidPlayStoreLink();
        if (androidPlayStoreLink != null) {
            stmt.bindString(androidPlayStoreLink, 14);
        }
        stmt.bindLong(entity.getIsWhitelisted() ? 1L : 0L, 15);

        String imageDataVersion = entity.getImageDataVersion();
        if (imageDataVersion != null) {
            stmt.bindString(imageDataVersion, 16);
        }
        stmt.bindLong(entity.getAvoidCache() ? 1L : 0L, 17);
        stmt.bindLong(entity.getAnimatedStickerPack() ? 1L : 0L, 18);
        stmt.bindLong(entity.getIsLast() ? 1L : 0L, 19);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The identifier is ordinal 0, so the key sits at offset + 0. offset lets this entity's
        // columns start partway through a row, for example when other columns come first in a
        // joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public StickerPack readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order and must match StickerPack's constructor parameter order.
        // With offset 5, name comes from cursor column 6 and isLast from column 23. Primitive
        // columns are read without isNull checks because the schema declares them NOT NULL. A
        // boolean column holding 2 reads as true, since the test is != 0.
        StickerPack entity = new StickerPack(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // identifier
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publisher
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // trayImageFile
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // publisherEmail
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // publisherWebsite
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // privacyPolicyWebsite
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // licenseAgreementWebsite
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // iosAppStoreLink
                cursor.isNull(offset + 10) ? null : stickersConverter.convertToEntityProperty(cursor.getString(offset + 10)), // stickers
                cursor.isNull(offset + 11) ? null : thumbsConverter.convertToEntityProperty(cursor.getString(offset + 11)), // thumbs
                cursor.getLong(offset + 12), // totalSize
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // androidPlayStoreLink
                cursor.getShort(offset + 14) != 0, // isWhitelisted
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // imageDataVersion
                cursor.getShort(offset + 16) != 0, // avoidCache
                cursor.getShort(offset + 17) != 0, // animatedStickerPack
                cursor.getShort(offset + 18) != 0 // isLast
        );
        // The new entity is returned as built, with no further processing.
        return entity;
    }

    /**
     * Overwrites all 19 fields of an existing instance in place, using the same indexes and
     * conversions as the constructing readEntity. The two methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, StickerPack entity, int offset) {
        entity.setIdentifier(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPublisher(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTrayImageFile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublisherEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPublisherWebsite(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrivacyPolicyWebsite(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLicenseAgreementWebsite(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIosAppStoreLink(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStickers(cursor.isNull(offset + 10) ? null : stickersConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setThumbs(cursor.isNull(offset + 11) ? null : thumbsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setTotalSize(cursor.getLong(offset + 12));
        entity.setAndroidPlayStoreLink(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsWhitelisted(cursor.getShort(offset + 14) != 0);
        entity.setImageDataVersion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAvoidCache(cursor.getShort(offset + 16) != 0);
        entity.setAnimatedStickerPack(cursor.getShort(offset + 17) != 0);
        entity.setIsLast(cursor.getShort(offset + 18) != 0);
    }

    /**
     * rowId is ignored. The key is the String identifier the entity already carries, not SQLite's
     * numeric rowid, so inserting never assigns a key.
     */
    @Override
    public final String updateKeyAfterInsert(StickerPack entity, long rowId) {
        return entity.getIdentifier();
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public String getKey(StickerPack entity) {
        if (entity != null) {
            return entity.getIdentifier();
        } else {
            return null;
        }
    }

    /**
     * Returns true exactly when the identifier is non-null. Unlike getKey, this reads the
     * identifier directly, so it needs a non-null entity.
     */
    @Override
    public boolean hasKey(StickerPack entity) {
        return entity.getIdentifier() != null;
    }

    /**
     * Returning true lets greenDAO's update and refresh operations run on StickerPack entities.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
