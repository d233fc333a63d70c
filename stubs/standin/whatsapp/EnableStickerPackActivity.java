// Stand-in for the WhatsApp screen that takes a com.whatsapp.intent.action.ENABLE_STICKER_PACK
// request: it reads the pack through the sender's provider and takes it, or refuses it.
package standin.whatsapp;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

public class EnableStickerPackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String identifier = request.getStringExtra("sticker_pack_id");
        String authority = request.getStringExtra("sticker_pack_authority");
        String error;
        try {
            error = check(authority, identifier);
        } catch (RuntimeException | IOException e) {
            error = "could not read the pack: " + e;
        }
        if (error == null) {
            // The app is the one the request names; installed for real, it is this package.
            String app = request.getPackage() != null ? request.getPackage() : getPackageName();
            WhitelistCheckProvider.take(app, authority, identifier);
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED, new Intent().putExtra("validation_error", error));
        }
        finish();
    }

    /** Reads the pack's metadata, sticker list and every file; returns what is missing, or null. */
    private String check(String authority, String identifier) throws IOException {
        if (authority == null || identifier == null) {
            return "sticker_pack_id or sticker_pack_authority missing";
        }
        ContentResolver resolver = getContentResolver();
        Uri base = new Uri.Builder().scheme("content").authority(authority).build();
        String tray;
        try (Cursor c = resolver.query(base.buildUpon().appendPath("metadata").appendPath(identifier).build(),
                null, null, null, null)) {
            if (c == null || !c.moveToFirst()) {
                return "no metadata for pack " + identifier;
            }
            tray = c.getString(c.getColumnIndexOrThrow("sticker_pack_icon"));
            if (isEmpty(c.getString(c.getColumnIndexOrThrow("sticker_pack_name")))
                    || isEmpty(c.getString(c.getColumnIndexOrThrow("sticker_pack_publisher")))
                    || isEmpty(tray)) {
                return "name, publisher or tray image missing";
            }
        }
        String missing = readFile(resolver, base, identifier, tray);
        try (Cursor c = resolver.query(base.buildUpon().appendPath("stickers").appendPath(identifier).build(),
                null, null, null, null)) {
            if (c == null || c.getCount() == 0) {
                return "no stickers in pack " + identifier;
            }
            while (missing == null && c.moveToNext()) {
                missing = readFile(resolver, base, identifier,
                        c.getString(c.getColumnIndexOrThrow("sticker_file_name")));
            }
        }
        return missing;
    }

    private static String readFile(ContentResolver resolver, Uri base, String identifier, String name)
            throws IOException {
        Uri uri = base.buildUpon().appendPath("stickers_asset").appendPath(identifier).appendPath(name).build();
        long size = 0;
        try (InputStream in = resolver.openInputStream(uri)) {
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                size += n;
            }
        } catch (java.io.FileNotFoundException e) {
            return "file missing: " + name;
        }
        return size == 0 ? "file empty: " + name : null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
