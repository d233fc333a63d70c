/*
 * Covers adding a sticker pack to WhatsApp from the sticker screen, using an in-process activity
 * and whitelist provider installed under WhatsApp package names. install() registers a package,
 * its enable-pack screen and its whitelist provider. add() opens the screen once, presses Add and
 * waits for either a toast or a request started for a result. answer() plays WhatsApp's side and
 * hands the result back, so each test chains these calls in that order. ServedAppTest serves the
 * pack's files, and static ad and provider state is cleared before every test so earlier tests
 * leave nothing behind.
 */
package com.telnono.anime.stickers;

import static com.telnono.anime.stickers.FavoritesTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.stickers.AdHolder;
import com.telnono.anime.stickers.activity.StickerActivity;
import com.telnono.anime.stickers.model.StickerPack;
import com.google.android.gms.ads.FullScreenAd;
import java.io.File;
import java.io.FileNotFoundException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import standin.whatsapp.EnableStickerPackActivity;
import standin.whatsapp.WhitelistCheckProvider;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppAddTest extends ServedAppTest {
    ActivityController<StickerActivity> controller;
    StickerActivity activity;

    @Before
    public void setUp() {
        // The ad holders are static, so an ad loaded by an earlier test would otherwise still be
        // there when the next one starts.
        AdHolder.interstitialAd = null;
        AdHolder.rewardedAd = null;
        // TAKEN is static as well and is cleared for the same reason.
        WhitelistCheckProvider.TAKEN.clear();
    }

    /** Installs the WhatsApp stand-in as the app of this package would be. */
    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Installing the package is not enough for resolution; the activity and its filter are
        // added below.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName screen = new ComponentName(pkg, EnableStickerPackActivity.class.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter needs both the enable-sticker-pack action and the DEFAULT category, because
        // implicit startActivity only resolves activities whose filter has that category.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
        ProviderInfo provider = new ProviderInfo();
        provider.authority = pkg + ".provider.sticker_whitelist_check";
        // The provider is created under the package's whitelist-check authority, so queries the
        // app sends there reach WhitelistCheckProvider; each install creates a separate provider.
        Robolectric.buildContentProvider(WhitelistCheckProvider.class).create(provider);
    }

    /** Opens the sticker screen of a pack and presses Add; returns the request it sends, if any. */
    IntentForResult add(StickerPack pack) throws Exception {
        // The screen is built only on the first call in a test; later calls reuse it, so their
        // pack argument is ignored, and the test passes null for that reason.
        if (activity == null) {
            controller = Robolectric.buildActivity(StickerActivity.class,
                    new Intent(app, StickerActivity.class).putExtra("pack", pack)).setup();
            activity = controller.get();
        }
        // Resetting the toast shadow ensures a toast left over from an earlier press cannot end
        // the wait.
        ShadowToast.reset();
        activity.addButton.performClick();
        IntentForResult[] sent = new IntentForResult[1];
        // The assignment inside the condition keeps the request, because
        // getNextStartedActivityForResult removes it from the queue; if a toast shows first, the
        // method returns null.
        await(() -> ShadowToast.getLatestToast() != null || sent[0] != null
                || (sent[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return sent[0];
    }

    /** WhatsApp's screen answers the request (the first app that takes it when a chooser asks). */
    int answer(IntentForResult sent) {
        // When a chooser was sent, the real request is its EXTRA_INTENT; otherwise the sent intent
        // is used as is.
        Intent request = new Intent(Intent.ACTION_CHOOSER.equals(sent.intent.getAction())
                ? sent.intent.getParcelableExtra(Intent.EXTRA_INTENT) : sent.intent);
        if (request.getPackage() == null) {
            // A request without a package goes to the first activity the package manager resolves
            // for it, acting as the app a user would pick.
            request.setPackage(app.getPackageManager().queryIntentActivities(request, 0).get(0).activityInfo.packageName);
        }
        // Creating the activity runs its handling of the request, which sets the result code and
        // intent read next.
        Activity whatsApp = Robolectric.buildActivity(EnableStickerPackActivity.class, request).create().get();
        int code = shadowOf(whatsApp).getResultCode();
        // The result is delivered against the originally sent intent, the chooser one included, so
        // the screen matches it to its request code.
        shadowOf(activity).receiveResult(sent.intent, code, shadowOf(whatsApp).getResultIntent());
        return code;
    }

    @Test
    public void whatsAppTakesPackAndAddHides() throws Exception {
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        IntentForResult sent = add(FavoritesTest.pack(base));
        // With two apps installed the request is wrapped in a chooser, and contents.json must
        // already be written to the files dir by then.
        assertEquals(Intent.ACTION_CHOOSER, sent.intent.getAction());
        assertTrue(new File(activity.getFilesDir(), "contents.json").exists());
        assertEquals(Activity.RESULT_OK, answer(sent));
        sent = add(null);
        // The second press on the same screen goes straight to com.whatsapp.w4b, the app that has
        // not yet taken the pack.
        assertEquals("com.whatsapp.w4b", sent.intent.getPackage());
        assertEquals(Activity.RESULT_OK, answer(sent));
        // Pausing and resuming makes the screen check again, and Add must end up hidden.
        controller.pause().resume();
        await(() -> activity.addButton.getVisibility() == View.GONE);
    }

    @Test
    public void withoutWhatsAppTheFailureToastShowsAndIsLogged() throws Exception {
        // With no app installed no request is sent; the failure toast appears instead.
        assertNull(add(FavoritesTest.pack(base)));
        assertEquals(app.getString(R.string.add_pack_fail_prompt_update_whatsapp), ShadowToast.getTextOfLatestToast());
        // Exactly one analytics event is awaited, and its params must carry the pack id, the pack
        // name and Error_pack.
        await(() -> activity.mFirebaseAnalytics.service.events.size() == 1);
        Bundle event = activity.mFirebaseAnalytics.service.events.get(0).getBundle("params");
        assertEquals("p1 Pack Error_pack", event.getString("item_id") + " " + event.getString("item_name")
                + " " + event.getString("content_type"));
    }

    @Test
    public void aStickerThatIsNotServedEndsTheDownloadWithAnError() throws Exception {
        StickerPack pack = FavoritesTest.pack(base);
        // The second sticker points at a file the server does not have, so its download fails.
        pack.getStickers().get(1).imageUrl = base + "files/none.png";
        assertNull(add(pack));
        assertEquals(app.getString(R.string.an_error_occurred) + " " + app.getString(R.string.desc_error),
                ShadowToast.getTextOfLatestToast());
        // The progress dialog must be dismissed on failure as well as on success.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void oneWhatsAppGetsTheRequestThenAnAdShowsAndAddHides() throws Exception {
        install("com.whatsapp");
        IntentForResult sent = add(FavoritesTest.pack(base));
        assertEquals("com.whatsapp", sent.intent.getPackage());
        // The rewarded ad is checked if one was stored, otherwise the interstitial; either way its
        // dialog must be showing once the request has been sent.
        FullScreenAd ad = AdHolder.rewardedAd != null ? AdHolder.rewardedAd : AdHolder.interstitialAd;
        assertTrue(ad.dialog.isShowing());
        assertEquals(Activity.RESULT_OK, answer(sent));
        controller.pause().resume();
        await(() -> activity.addButton.getVisibility() == View.GONE);
    }

    @Test
    public void cancelOpensUpdateDialogAndLogsOnce() throws Exception {
        install("com.whatsapp");
        IntentForResult sent = add(FavoritesTest.pack(base));
        // The cancel result is delivered twice; the first dialog is closed with its positive
        // button and the second with its negative one.
        for (int i = 0; i < 2; i++) {
            shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(i == 0 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            // The dialog closes through main-looper work, so the looper is idled before asserting
            // it is gone.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        // Only the positive press opens a screen, the Play Store details page for com.whatsapp.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());
        // After both cancels exactly one select_content event must have been logged.
        await(() -> activity.mFirebaseAnalytics.service.events.stream()
                .filter(e -> "select_content".equals(e.getString("name"))).count() == 1);
    }

    @Test
    public void validationErrorIsLogged() throws Exception {
        install("com.whatsapp");
        StickerPack pack = FavoritesTest.pack(base);
        // A pack without a publisher is rejected: the WhatsApp side answers RESULT_CANCELED and a
        // "Validation failed:" line is logged under the AddStickerPackActivity tag.
        pack.publisher = null;
        assertEquals(Activity.RESULT_CANCELED, answer(add(pack)));
        assertTrue(ShadowLog.getLogsForTag("AddStickerPackActivity").stream()
                .anyMatch(l -> l.msg.startsWith("Validation failed:")));
    }

    @Test
    public void providerAnswersUnknownPackAndUri() {
        ContentResolver resolver = app.getContentResolver();
        String root = "content://" + StickerContentProvider.AUTHORITY + "/";
        // An unknown pack id gives an empty cursor for both metadata and stickers rather than an
        // error.
        assertEquals(0, resolver.query(Uri.parse(root + "metadata/nope"), null, null, null, null).getCount());
        assertEquals(0, resolver.query(Uri.parse(root + "stickers/nope"), null, null, null, null).getCount());
        // An asset of an unknown pack fails with FileNotFoundException when opened.
        assertThrows(FileNotFoundException.class,
                () -> resolver.openInputStream(Uri.parse(root + "stickers_asset/nope/a.png")));
        // A path the provider does not match is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.query(Uri.parse(root + "other"), null, null, null, null));
    }
}
