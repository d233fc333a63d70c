// Stand-in for the whitelist-check provider of WhatsApp (com.whatsapp) and WhatsApp Business
// (com.whatsapp.w4b): answers whether that app has taken a pack.
package standin.whatsapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WhitelistCheckProvider extends ContentProvider {
    /** Packs taken per app package, each as "<provider authority>/<identifier>". */
    public static final Map<String, Set<String>> TAKEN = new HashMap<>();

    public static synchronized void take(String app, String authority, String identifier) {
        TAKEN.computeIfAbsent(app, k -> new HashSet<>()).add(authority + "/" + identifier);
    }

    public static synchronized boolean has(String app, String authority, String identifier) {
        Set<String> packs = TAKEN.get(app);
        return packs != null && packs.contains(authority + "/" + identifier);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** content://<app>.provider.sticker_whitelist_check/is_whitelisted?authority=..&identifier=.. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String host = uri.getAuthority();
        int end = host.indexOf(".provider.sticker_whitelist_check");
        if (end < 0 || !"is_whitelisted".equals(uri.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
        cursor.addRow(new Object[]{has(host.substring(0, end), uri.getQueryParameter("authority"),
                uri.getQueryParameter("identifier")) ? 1 : 0});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
