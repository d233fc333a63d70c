/*
 * Drives MyFirebaseMessagingService with hand-built messaging intents and checks the notification
 * it posts under id 101. push() builds the intent, starts the service for one command and reads
 * that notification back; tap() and title() pull the saved content intent and the title out of it.
 * ServedAppTest supplies the application and points its API setting at the test server before each
 * test. One test installs a shadow so that MediaStore bitmap loading really reads the registered
 * content instead of returning a fixed bitmap.
 */
package com.telnono.anime.stickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import com.telnono.anime.stickers.activity.MainActivity;
import com.telnono.anime.stickers.service.MyFirebaseMessagingService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.util.reflector.*;
import standin.api.StickerApiServer;

@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest extends ServedAppTest {
    /** Posts a push; a null title sends a data-only message. */
    Notification push(String title, String... data) {
        // The service is started with the messaging event action, the same intent shape a
        // delivered push takes.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // The gcm.notification title and body keys make this a notification message; with a null
        // title both are left out, so only data extras arrive.
        if (title != null) intent.putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", "Body");
        // Extras come as alternating key and value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        // Creating the service and starting one command delivers this intent once; each push
        // builds a fresh service.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // Returns null if nothing was posted under id 101, and a later call to title() or tap()
        // then fails with NullPointerException.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
    }

    static Intent tap(Notification n) {
        // The notification's content intent is a PendingIntent; its saved intent is what a tap
        // would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    static String title(Notification n) {
        // Throws NullPointerException if the notification has no title extra.
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void notificationPartPostsNotification101() {
        Notification n = push("Hello");
        assertEquals("animeWallp", n.getChannelId());
        assertEquals("Hello", title(n));
        assertEquals("Body", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), tap(n).getComponent().getClassName());
    }

    @Test
    public void tapOpensStoreOrInstagram() {
        // A data-only push carrying "rate" and a titled push carrying "insta" must both lead
        // somewhere other than the main screen when tapped.
        Intent store = tap(push(null, "rate", "a.b")), insta = tap(push("T", "insta", "http://instagram.com/_u/x"));
        // The "rate" value a.b becomes a market details URI for that id, and the intent is aimed
        // at the Play Store package.
        assertEquals("com.android.vending market://details?id=a.b", store.getPackage() + " " + store.getData());
        assertEquals("com.instagram.android http://instagram.com/_u/x", insta.getPackage() + " " + insta.getData());
    }

    @Test
    public void rateAppShowsOnceAndStopsRatePrompt() {
        assertEquals("First", title(push("First", "rateApp", "a.b")));
        // A second rateApp push with a new title still reads "First", so notification 101 is not
        // posted again once the first has been shown.
        assertEquals("First", title(push("Second", "rateApp", "a.b")));
        // A launch count of 5 and a first launch long ago would otherwise qualify for the rate
        // prompt; commit writes them before the activity is built, so the closed dialog shows the
        // rateApp push turned the prompt off.
        app.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 5).putLong("date_firstlaunch", 1).commit();
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().rateDialog.isShowing());
    }

    /** Lets the framework's own getBitmap read the URI, where Robolectric's returns a fixed bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // The reflector with @Static and @Direct calls the framework method itself, skipping
            // the shadow, so the bitmap comes from the stream the resolver holds for that URI.
            return reflector(Media.class).getBitmap(resolver, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Media {
            @Static @Direct Bitmap getBitmap(ContentResolver resolver, Uri uri);
        }
    }

    @Test
    @Config(shadows = FrameworkGetBitmap.class)
    public void contentImageBecomesLargeIcon() {
        Uri uri = Uri.parse("content://images/1");
        // Registers the bundled PNG as the content of that URI, so opening it through the resolver
        // returns those bytes.
        shadowOf(app.getContentResolver()).registerInputStream(uri, StickerApiServer.class.getResourceAsStream("s1.png"));
        Bitmap icon = push("Pic", "gcm.notification.image", uri.toString()).getLargeIcon().getBitmap();
        Bitmap served = BitmapFactory.decodeStream(StickerApiServer.class.getResourceAsStream("s1.png"));
        // The source's top-left pixel is compared with the icon's centre pixel, so the check does
        // not depend on the icon having the source's size.
        assertEquals(served.getPixel(0, 0), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }
}
