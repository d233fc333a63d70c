/*
 * Opens outside pages by first aiming an ACTION_VIEW intent at one named app. When the system
 * finds no activity for it, a second intent is started for a web URL taken from string resources.
 */
package stickers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telnono.anime.stickers.R;

/**
 * Links out of the app: this app's store page and the Instagram profile, each in its own app
 * when installed, else on the web.
 */
public final class AppLinks {

    public static void rateMyApp(Context context) {
        String packageName = context.getPackageName();
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Pinning the package makes startActivity throw ActivityNotFoundException when that app is
        // absent, which is what sends control to the web fallback.
        store.setPackage("com.android.vending");
        try {
            context.startActivity(store);
        } catch (ActivityNotFoundException e) {
            // The web link is the url_store string with the package name appended directly.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.url_store) + packageName)));
        }
    }

    public static void openInstagram(Context context) {
        Intent instagram = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.instagram_app)));
        instagram.setPackage("com.instagram.android");
        try {
            context.startActivity(instagram);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.instagram_web))));
        }
    }
}
