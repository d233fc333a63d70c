/*
 * Serves downloaded sticker packs through the ContentProvider URIs that WhatsApp queries. reload
 * parses files/contents.json into a volatile list, which every query reads. query matches URIs
 * against four patterns and builds MatrixCursors from the matching packs. openFile hands out a
 * read-only descriptor only after checking the file name against the pack's own list. The list is
 * replaced as a whole and never changed in place, so a reader sees either the old packs or the new
 * ones. Inserts, deletes and updates are refused.
 */
package com.telnono.anime.stickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnono.anime.stickers.model.Sticker;
import com.telnono.anime.stickers.model.StickerPack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves the packs of files/contents.json to WhatsApp under its sticker-provider contract:
 * metadata of every pack or one pack, a pack's sticker list, and the pack's files saved under
 * files/stickers_asset/<identifier>/.
 */
public class StickerContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.telnono.anime.stickers.stickercontentprovider";

    /**
     * URI kinds returned by MATCHER. Any other URI gives NO_MATCH and reaches the default
     * branches.
     */
    private static final int METADATA = 1, METADATA_ONE = 2, STICKERS = 3, ASSET = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA);
        // The * wildcard matches a single path segment, so metadata/abc matches but metadata/a/b
        // does not.
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_ONE);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        // Two segments: the pack identifier, then the file name. openFile reads them back by
        // index.
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", ASSET);
    }

    /**
     * reload replaces this list wholesale. volatile makes the new list visible to the binder
     * threads that serve queries.
     */
    private static volatile List<StickerPack> packs = new ArrayList<>();

    /** Re-reads files/contents.json; no file or an unreadable one leaves no packs. */
    public static void reload(Context context) {
        List<StickerPack> loaded = null;
        File file = new File(context.getFilesDir(), "contents.json");
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                // With default settings Gson matches JSON keys to StickerPack field names, so the
                // file's keys must be spelled like identifier and trayImageFile.
                loaded = new Gson().fromJson(reader,
                        TypeToken.getParameterized(List.class, StickerPack.class).getType());
            } catch (IOException | RuntimeException e) {
                Log.e("StickerContentProvider", "contents.json could not be read", e);
            }
        }
        // Gson also returns null for an empty file or for JSON null, and that case becomes an
        // empty list here as well.
        packs = loaded != null ? loaded : new ArrayList<>();
    }

    /**
     * Linear scan of the current list. The first pack with an equal identifier wins, packs without
     * an identifier never match, and null is returned when nothing matches.
     */
    private static StickerPack find(String identifier) {
        for (StickerPack pack : packs) {
            if (pack.identifier != null && pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        // Packs are loaded once when the provider starts. Later changes to contents.json appear
        // only after another reload call.
        reload(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return metadata(packs);
            case METADATA_ONE: {
                StickerPack pack = find(uri.getLastPathSegment());
                // An unknown identifier gives an empty cursor, not an error.
                return metadata(pack == null ? new ArrayList<>() : Collections.singletonList(pack));
            }
            case STICKERS: {
                // One row per sticker. An unknown identifier or a pack without stickers gives zero
                // rows.
                MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
                StickerPack pack = find(uri.getLastPathSegment());
                if (pack != null && pack.stickers != null) {
                    for (Sticker sticker : pack.stickers) {
                        cursor.addRow(new Object[]{sticker.imageFileName,
                                sticker.emojis == null ? "" : TextUtils.join(",", sticker.emojis)});
                    }
                }
                return cursor;
            }
            default:
                // Covers unmatched URIs and also the asset URI, which only openFile serves.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * The order of these columns must match the order of the values added per row below. Booleans
     * go out as 1 or 0.
     */
    private static Cursor metadata(List<StickerPack> list) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier",
                "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
                "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
                "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website", "image_data_version",
                "whatsapp_will_not_cache_stickers", "animated_sticker_pack"});
        for (StickerPack p : list) {
            cursor.addRow(new Object[]{p.identifier, p.name, p.publisher, p.trayImageFile,
                    p.androidPlayStoreLink, p.iosAppStoreLink, p.publisherEmail, p.publisherWebsite,
                    p.privacyPolicyWebsite, p.licenseAgreementWebsite, p.imageDataVersion,
                    p.avoidCache ? 1 : 0, p.animatedStickerPack ? 1 : 0});
        }
        return cursor;
    }

    /**
     * Opens read-only the tray image or a sticker of a known pack; any other file is not found.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != ASSET) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        // The path segments are stickers_asset, identifier and file name, so index 1 picks the
        // pack and index 2 picks the file.
        StickerPack pack = find(segments.get(1));
        String name = segments.get(2);
        // An unknown pack, or a name the pack does not list, gives FileNotFoundException before
        // any file path is built.
        if (pack == null || !fileNames(pack).contains(name)) {
            throw new FileNotFoundException(uri.toString());
        }
        // Resolves to files/stickers_asset/<identifier>/<name>, using the identifier stored in the
        // pack and the name that was checked above.
        File file = new File(getContext().getFilesDir(), "stickers_asset/" + pack.identifier + "/" + name);
        // The file is always opened read-only, whatever mode the caller asked for.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * The tray image comes first, then each sticker's file name. Duplicates and null names are
     * kept as found.
     */
    private static List<String> fileNames(StickerPack pack) {
        List<String> names = new ArrayList<>();
        names.add(pack.trayImageFile);
        if (pack.stickers != null) {
            for (Sticker sticker : pack.stickers) {
                names.add(sticker.imageFileName);
            }
        }
        return names;
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                // dir types mark results with many rows; the item type marks a single row.
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_ONE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case ASSET:
                // The type is chosen by extension alone: .png gives image/png, and any other name,
                // such as one ending in .webp, gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Packs change only through contents.json and reload, never through the provider.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
