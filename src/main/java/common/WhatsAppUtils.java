/*
 * Checks through PackageManager whether a WhatsApp package is present. It then asks that package's
 * whitelist-check provider whether it already holds a given pack served by this app's provider.
 * isWhitelisted relies on isPackageInstalled for the first step.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.telnono.anime.stickers.StickerContentProvider;

/**
 * Asks the WhatsApp apps whether they are installed and whether they already have a pack.
 */
public final class WhatsAppUtils {
    private WhatsAppUtils() {
    }

    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            // An app that is installed but disabled counts as not installed.
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Queries the app's whitelist-check provider ("com.whatsapp.provider.sticker_whitelist_check"
     * for com.whatsapp) for the pack of this app's provider. An app that isn't installed has nothing
     * to add, so it counts as whitelisted; false when an installed app's provider is missing.
     */
    public static boolean isWhitelisted(Context context, String identifier, String packageName) {
        if (!isPackageInstalled(context.getPackageManager(), packageName)) {
            return true;
        }
        // The builder percent-encodes the query parameters, which carry this app's provider
        // authority and the pack identifier.
        Uri uri = new Uri.Builder().scheme("content")
                .authority(packageName + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
                .appendQueryParameter("identifier", identifier)
                .build();
        // try-with-resources closes the cursor, and skips closing when the query returned null.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor, no rows, or any result other than 1 all mean not whitelisted. A
            // missing result column throws IllegalArgumentException.
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}
