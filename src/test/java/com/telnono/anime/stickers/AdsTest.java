/*
 * Checks that the home, packs and sticker screens each hold a banner sized from its ad size in dp
 * and tied to the activity lifecycle. It also checks that the rewarded and interstitial ads show
 * as expected. app and stickerScreen come from ServedAppTest.
 */
package com.telnono.anime.stickers;

import static com.telnono.anime.stickers.FavoritesTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import app.stickers.AdHolder;
import com.google.android.gms.ads.BaseAdView;
import com.telnono.anime.stickers.activity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import rewards.RewardEarnedListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends ServedAppTest {
    /** An "Ad" box of the ad size in dp; follows pause, resume, destroy. */
    static void checkBanner(ActivityController<?> screen, BaseAdView banner, ViewGroup container) {
        // The banner must sit directly in the screen's ad container.
        assertSame(container, banner.getParent());
        ViewGroup box = (ViewGroup) banner.getChildAt(0);
        // Expected pixels are dp times density, rounded; 320 dp at density 1.5 gives 480.
        float density = banner.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(banner.adSize.width * density), box.getLayoutParams().width);
        assertEquals(Math.round(banner.adSize.height * density), box.getLayoutParams().height);
        assertEquals("Ad", ((TextView) box.getChildAt(0)).getText().toString());
        // Pausing the screen must pause the ad's manager, resuming must undo it, and full teardown
        // must destroy it.
        screen.pause();
        assertTrue(banner.client.manager.paused);
        screen.resume();
        assertFalse(banner.client.manager.paused);
        screen.pause().stop().destroy();
        assertTrue(banner.client.manager.destroyed);
    }

    @Test
    public void bannersOnHomePacksAndStickerScreens() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Setting up the home screen must already have initialised MobileAds.
        assertTrue(MobileAds.initialized);
        checkBanner(home, home.get().adManager, home.get().adContainer);
        ActivityController<PacksActivity> packs = Robolectric.buildActivity(PacksActivity.class,
                new Intent(app, PacksActivity.class).putExtra("packId", "sky-knights").putExtra("title", "T")).setup();
        checkBanner(packs, packs.get().adManager, packs.get().adContainer);
        ActivityController<StickerActivity> stickers = stickerScreen();
        // instanceof is false for null, so this also asserts the sticker banner has a size.
        assertTrue(stickers.get().bannerAd.adSize instanceof AdSize);
        checkBanner(stickers, stickers.get().bannerAd, stickers.get().adContainer);
    }

    @Test
    public void rewardedAdShowsOnceAndRewards() {
        StickerActivity screen = stickerScreen().get();
        AdHolder.rewardedAd.show(screen, new RewardEarnedListener());
        // The first showing is dismissed and the looper drained before the ad is shown again.
        AdHolder.rewardedAd.dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        AdHolder.rewardedAd.show(screen, new RewardEarnedListener());
        // Two show calls but one reward log, so the second call earns nothing.
        assertEquals(1, ShadowLog.getLogsForTag("RewardEarnedListener").size());
        // The count of full-screen callbacks logged under that tag pins down what both calls
        // produced together.
        assertEquals(3, ShadowLog.getLogsForTag("RewardedInterstitia").stream()
                .filter(l -> l.msg.endsWith("FullScreenContent")).count());
    }

    @Test
    public void interstitialShowsAfterAddRequest() throws Exception {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering that package lets the add button go on to start an activity for result.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        StickerActivity screen = stickerScreen().get();
        // Clearing the rewarded ad leaves the interstitial as the ad shown on the add request.
        AdHolder.rewardedAd = null;
        screen.addButton.performClick();
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // By the time the activity for result is started, the interstitial's dialog is showing.
        assertTrue(AdHolder.interstitialAd.dialog.isShowing());
    }
}
