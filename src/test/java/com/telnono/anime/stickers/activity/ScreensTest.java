/*
 * UI tests for MainActivity, AboutUsActivity, PacksActivity and StickerActivity: tabs and pages,
 * drawer, rate prompt, back dialog, intent extras, about buttons and the toolbar up button. Each
 * screen is built and driven through its real views, and every activity it starts is read from the
 * application's started-activity queue by next(). onlyResolvable() turns on activity checking so
 * that only one chosen intent can start, which sends the screens down their fallback paths. The
 * rate prompt is driven through the "apprater" preferences, with launch count and first-launch
 * time set before each launch.
 */
package com.telnono.anime.stickers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.model.StickerPack;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Application app;

    @Before
    public void setUp() {
        // The application is fetched again for each test.
        app = RuntimeEnvironment.getApplication();
        // Nothing listens there, so the Popular page fails fast instead of going online.
        app.getSharedPreferences("settings", 0).edit().putString("api_base_url", "http://127.0.0.1:1/").commit();
    }

    private MainActivity launch(Intent intent) {
        // After setup the main looper is idled so work the screen posts during startup has run
        // before assertions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Searches only direct children and returns the first of the given type, or null; the parent
     * must be a ViewGroup or the cast throws.
     */
    private static View child(View parent, Class<?> type) {
        for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
            View v = ((ViewGroup) parent).getChildAt(i);
            if (type.isInstance(v)) return v;
        }
        return null;
    }

    /**
     * The page shown is taken to be the first visible child of the pager, or null if none is
     * visible.
     */
    private static View shownPage(MainActivity a) {
        for (int i = 0; i < a.viewPager.getChildCount(); i++) {
            if (a.viewPager.getChildAt(i).getVisibility() == View.VISIBLE) return a.viewPager.getChildAt(i);
        }
        return null;
    }

    private Intent next() {
        // Each call removes the intent it returns, so two calls give two different started
        // activities, and null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Makes startActivity throw for anything but the given intent, as when no app takes it. */
    private void onlyResolvable(Intent intent) {
        // With activity checking on, startActivity throws for any intent the package manager
        // cannot resolve.
        shadowOf(app).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        // Registers one resolvable activity for this intent alone, so it starts while every other
        // intent fails.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void homeShowsToolbarTabsPagesAndBanner() {
        MainActivity a = launch(null);
        assertEquals("Top Anime Stickers", a.getActionBar().getTitle());
        NavigationView nav = a.findViewById(R.id.nav_view);
        assertNotNull(nav.presenter.headerLayout.getChildAt(0).findViewById(R.id.imgHeader));
        assertNotNull(shownPage(a).findViewById(R.id.progress));
        // The tab layout must have three children, with the second labelled "Anime" and the third
        // "favorits".
        assertEquals(3, a.tabLayout.getChildCount());
        assertEquals("Anime", ((TextView) a.tabLayout.getChildAt(1)).getText().toString());
        assertEquals("favorits", ((TextView) a.tabLayout.getChildAt(2)).getText().toString());
        a.tabLayout.getChildAt(1).performClick();
        assertEquals(1, a.viewPager.getCurrentItem());
        // The Anime page is the one with a retry button and no load-more progress bar.
        assertNotNull(shownPage(a).findViewById(R.id.btnTryAgain));
        assertNull(shownPage(a).findViewById(R.id.progress));
        a.tabLayout.getChildAt(2).performClick();
        // The favourites page shows its view flipper's third child.
        assertEquals(2, ((ViewFlipper) shownPage(a).findViewById(R.id.viewFlipper)).getDisplayedChild());
        assertNotNull(a.adManager);
        // The banner must be the ad container's first child.
        assertEquals(a.adManager, a.adContainer.getChildAt(0));
    }

    @Test
    public void homeButtonTogglesDrawerAndItemOpensAbout() {
        MainActivity a = launch(null);
        View nav = a.findViewById(R.id.nav_view);
        View up = child(a.findViewById(R.id.toolbar), ImageButton.class);
        assertFalse(DrawerLayout.isDrawerOpen(nav));
        // Each press on the up button toggles the drawer, and the third press reopens it so its
        // items can be clicked.
        up.performClick();
        assertTrue(DrawerLayout.isDrawerOpen(nav));
        up.performClick();
        assertFalse(DrawerLayout.isDrawerOpen(nav));
        up.performClick();
        ViewGroup items = (ViewGroup) ((ViewGroup) nav).getChildAt(0);
        // The navigation view's first child holds the items, and the second one is "About us".
        assertEquals("About us", ((TextView) items.getChildAt(1)).getText().toString());
        items.getChildAt(1).performClick();
        assertEquals(AboutUsActivity.class.getName(), next().getComponent().getClassName());
    }

    private Dialog ratePrompt(long firstLaunchAgo) {
        SharedPreferences p = app.getSharedPreferences("apprater", 0);
        // A launch count of 2 means this launch is the third, and the first-launch time is set
        // that many milliseconds in the past.
        p.edit().putLong("launch_count", 2).putLong("date_firstlaunch", System.currentTimeMillis() - firstLaunchAgo).commit();
        MainActivity a = launch(null);
        // Returns the dialog only if it is showing, otherwise null.
        return a.rateDialog.isShowing() ? a.rateDialog : null;
    }

    @Test
    public void ratePromptOnThirdLaunchAfterAnHour() {
        // 60,000 ms is one minute, too early for the prompt, yet the launch still raises the count
        // to 3.
        assertNull(ratePrompt(60_000));
        assertEquals(3, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
        // 3,700,000 ms is about 62 minutes, past the hour, so the prompt shows.
        Dialog d = ratePrompt(3_700_000);
        d.findViewById(R.id.btnClose).performClick();
        assertFalse(d.isShowing());
        for (float stars : new float[] {2, 4, 5}) {
            // Clearing the preferences each round removes dontshowagain set by the round before,
            // which would otherwise block the prompt.
            app.getSharedPreferences("apprater", 0).edit().clear().commit();
            d = ratePrompt(3_700_000);
            View send = d.findViewById(R.id.btnSend);
            // Send stays disabled until a rating is set.
            assertFalse(send.isEnabled());
            ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(stars);
            // Below five stars the user has to press Send; five stars is expected to close the
            // dialog without it.
            if (stars < 5) send.performClick();
            assertFalse(d.isShowing());
            Intent store = next();
            // Four or five stars open the store page for this app, while two stars open nothing,
            // so next() is null.
            assertEquals(stars >= 4 ? "market://details?id=com.telnono.anime.stickers" : null,
                    store == null ? null : store.getDataString());
            assertTrue(app.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
        }
        // The last round leaves dontshowagain set, so no prompt shows even though the other
        // conditions are met.
        assertNull(ratePrompt(3_700_000));
    }

    @Test
    public void backAsksAndYesLeaves() {
        MainActivity a = launch(null);
        a.onBackPressed();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The finish triggered by the positive button runs through the main looper, so it is idled
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void extrasOpenStoreOrInstagram() {
        // rateApp opens the market URI for its value in the Play Store app.
        launch(new Intent().putExtra("rateApp", "pkg.x"));
        Intent i = next();
        assertEquals("market://details?id=pkg.x", i.getDataString());
        assertEquals("com.android.vending", i.getPackage());
        launch(new Intent().putExtra("insta", "http://instagram.com/_u/a").putExtra("instaWeb", "https://web/a"));
        assertEquals("com.instagram.android", next().getPackage());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pkg.y"));
        onlyResolvable(web);
        launch(new Intent().putExtra("rate", "pkg.y").putExtra("rateApp", "pkg.z"));
        // With only the web store URL resolvable and both extras given, the screen falls back to
        // the web page for the "rate" value, pkg.y.
        assertEquals(web.getData(), next().getData());
    }

    @Test
    public void aboutButtons() {
        Activity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        a.findViewById(R.id.btnRateUs).performClick();
        assertEquals("com.android.vending", next().getPackage());
        a.findViewById(R.id.btnContactUs).performClick();
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("contact@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        a.findViewById(R.id.btnInstagram).performClick();
        // The Instagram button first tries the app link.
        assertEquals("http://instagram.com/_u/example", next().getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example"));
        onlyResolvable(web);
        // Once only the web profile can resolve, the same button falls back to it.
        a.findViewById(R.id.btnInstagram).performClick();
        assertEquals(web.getData(), next().getData());
    }

    @Test
    public void homeGoesBackOnPacksStickerAndAbout() {
        // A minimal pack with no stickers or thumbs is enough for the sticker screen to open.
        StickerPack pack = new Gson().fromJson("{\"identifier\":\"1\",\"name\":\"P\",\"stickers\":[],\"thumbs\":[]}", StickerPack.class);
        Activity[] screens = {
                Robolectric.buildActivity(AboutUsActivity.class).setup().get(),
                Robolectric.buildActivity(PacksActivity.class, new Intent().putExtra("packId", "a.json").putExtra("title", "T")).setup().get(),
                Robolectric.buildActivity(StickerActivity.class, new Intent().putExtra("pack", pack)).setup().get()};
        for (Activity a : screens) {
            child(a.findViewById(R.id.toolbar), ImageButton.class).performClick();
            // The up button must finish each screen; the class name identifies which screen
            // failed.
            assertTrue(a.getClass().getSimpleName(), a.isFinishing());
        }
    }
}
