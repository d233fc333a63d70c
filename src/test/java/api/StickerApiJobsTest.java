/*
 * Drives the home tabs, the packs screen and the sticker screen against a local sticker API
 * server, turning it off and on between steps to reach error pages, retry buttons, paging and file
 * downloads. serve rewrites the api_base_url preference, and the tests rely on the app using the
 * new base for later calls. await polls while draining the main looper, and the tests read
 * ViewFlipper child 1 as the list and child 2 as what a failed load shows.
 */
package api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import app.stickers.ui.StickerPackAdapter;
import app.stickers.ui2.PopularFragment;
import app.stickers.ui2.PopularRetryClickListener;

import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.activity.MainActivity;
import com.telnono.anime.stickers.activity.PacksActivity;
import com.telnono.anime.stickers.activity.StickerActivity;
import com.telnono.anime.stickers.model.StickerPack;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.api.StickerApiServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The list, paging, retry and download jobs, through ApiClient against the stand-in API on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h240dp") // short enough that one pack card fills the list
public class StickerApiJobsTest {
    /**
     * Null while the app points at a dead port, which is why stopServer checks it.
     */
    private StickerApiServer server;

    @Before
    public void startServer() throws Exception {
        // the holder is kept once per process, and Robolectric makes a new application per test
        holder.AppContextHolder.instance = new holder.AppContextHolder(RuntimeEnvironment.getApplication());
        serve(true);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Points the app at a fresh server, or (up = false) at a port where nothing listens. */
    private void serve(boolean up) throws Exception {
        stopServer();
        server = new StickerApiServer();
        String base = server.start();
        // A server started and stopped again leaves a base on a port that was just free, so calls
        // to it find nothing listening.
        if (!up) {
            server.stop();
            server = null;
        }
        // commit writes synchronously, unlike apply, so the new base is stored before the next
        // request is made.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("api_base_url", base).commit();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so
        // callbacks posted from network threads get to run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking once more after the loop turns a timeout into a test failure.
        assertEquals(true, condition.getAsBoolean());
    }

    private static int count(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static int shown(View page) {
        return ((ViewFlipper) page.findViewById(R.id.viewFlipper)).getDisplayedChild();
    }

    private static List<String> ids(View page) {
        List<String> ids = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        for (StickerPack pack : ((StickerPackAdapter) list.getAdapter()).packs) ids.add(pack.getIdentifier());
        return ids;
    }

    /** Scrolls the list to its end; if that starts a page load, waits for its answer. */
    private static boolean scrollToEnd(View page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        View progress = page.findViewById(R.id.progress);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollTo(0, 0);
        list.scrollTo(0, Integer.MAX_VALUE);
        // Read straight after the scroll and before waiting, so the result tells whether the
        // scroll to the end started a page load.
        boolean loading = progress.getVisibility() == View.VISIBLE;
        // Waits for any load to end; if none started, progress must already be gone and this
        // returns at once.
        await(() -> progress.getVisibility() == View.GONE);
        return loading;
    }

    @Test
    public void popularTabPagesToTheLastPage() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View page = controller.get().viewPager.getChildAt(0);
        await(() -> shown(page) == 1);
        assertEquals(Arrays.asList("1", "2"), ids(page));
        serve(false);
        assertTrue(scrollToEnd(page));
        // With the server down the scroll still starts a load, and its failure leaves the two
        // packs already shown.
        assertEquals(Arrays.asList("1", "2"), ids(page));
        serve(true);
        // Scrolls while each scroll starts a load, at most five times, until paging stops on its
        // own.
        for (int i = 0; i < 5 && scrollToEnd(page); i++) ;
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), ids(page));
        // Once the last page is reached, scrolling to the end starts no load.
        assertFalse(scrollToEnd(page));
        // an empty page past the end is the last page
        PopularFragment popular = ((PopularRetryClickListener) shadowOf(page.<View>findViewById(R.id.btnTryAgain))
                .getOnClickListener()).fragment;
        // The fragment is reached through the retry button's listener; clearing lastPage forces
        // one more request past the end.
        popular.lastPage = false;
        scrollToEnd(page);
        assertTrue(popular.lastPage);
        assertEquals(5, count(page));
        // coming back loads the list again from the first page
        controller.pause().stop().start().resume();
        await(() -> shown(page) == 1);
        // The reload replaces the list instead of appending, so only the first page's packs
        // remain.
        assertEquals(Arrays.asList("1", "2"), ids(page));
        // an empty category shows an empty list
        popular.category = "none";
        page.findViewById(R.id.btnTryAgain).performClick();
        // Retry reloads with the changed category and shows the list, not the error page, with
        // zero cards.
        await(() -> shown(page) == 1 && count(page) == 0);
    }

    @Test
    public void tabsShowErrorPageAndRetryLoads() throws Exception {
        serve(false);
        // The server is down before the activity starts, so each tab's first load fails.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View popular = activity.viewPager.getChildAt(0);
        await(() -> shown(popular) == 2);
        activity.viewPager.setCurrentItem(1);
        View anime = activity.viewPager.getChildAt(1);
        await(() -> shown(anime) == 2);
        serve(true);
        anime.findViewById(R.id.btnTryAgain).performClick();
        // Each tab has its own retry button; with the server back, pressing it shows that tab's
        // two entries.
        await(() -> shown(anime) == 1 && count(anime) == 2);
        activity.viewPager.setCurrentItem(0);
        popular.findViewById(R.id.btnTryAgain).performClick();
        await(() -> shown(popular) == 1 && count(popular) == 2);
    }

    @Test
    public void animeTapOpensItsPacks() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.viewPager.setCurrentItem(1);
        View anime = activity.viewPager.getChildAt(1);
        await(() -> shown(anime) == 1 && count(anime) == 2);
        ((RecyclerView) anime.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The tap starts PacksActivity with the anime's packId, read back here from the recorded
        // intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PacksActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("sky-knights.json", intent.getStringExtra("packId"));
        // A recorded intent starts nothing, so the packs screen is built from it here.
        PacksActivity packs = Robolectric.buildActivity(PacksActivity.class, intent).setup().get();
        // The packs screen's content view is what the page helpers search for the list, flipper
        // and progress.
        View root = packs.findViewById(android.R.id.content);
        await(() -> shown(root) == 1);
        for (int i = 0; i < 5 && scrollToEnd(root); i++) ;
        assertEquals(Arrays.asList("1", "2", "3"), ids(root));
        assertTrue(packs.lastPageReached);
        // an empty page past the end is the last page, and an empty category an empty list
        packs.lastPageReached = false;
        scrollToEnd(root);
        assertTrue(packs.lastPageReached);
        assertEquals(3, count(root));
        // The same intent with packId none.json names a category with no packs; the screen still
        // shows its list, empty.
        View empty = Robolectric.buildActivity(PacksActivity.class, intent.putExtra("packId", "none.json"))
                .setup().get().findViewById(android.R.id.content);
        await(() -> shown(empty) == 1 && count(empty) == 0);
    }

    @Test
    public void packsScreenRetriesAndRollsBackAFailedPage() throws Exception {
        serve(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PacksActivity.class)
                .putExtra("packId", "sky-knights.json").putExtra("title", "Sky Knights");
        PacksActivity packs = Robolectric.buildActivity(PacksActivity.class, intent).setup().get();
        View root = packs.findViewById(android.R.id.content);
        // With the server down the first load fails and the error page shows.
        await(() -> shown(root) == 2);
        serve(true);
        packs.retryButton.performClick();
        await(() -> shown(root) == 1 && count(root) == 2);
        serve(false);
        assertTrue(scrollToEnd(root));
        // The failed next-page load leaves pageNumber at 0, so the same page is asked for again
        // instead of skipped.
        assertEquals(0, packs.pageNumber);
        serve(true);
        scrollToEnd(root);
        assertEquals(Arrays.asList("1", "2", "3"), ids(root));
    }

    @Test
    public void stickerScreenDownloadsTrayAndStickers() throws Exception {
        List<StickerPack> packs = new ArrayList<>();
        // Fetches page 0 of sky-knights through ApiClient to get a real pack for the sticker
        // screen; onFailure ignores errors, so a failed call shows up as the await below timing
        // out.
        ApiClient.getInstance().getPacks("sky-knights", 0).enqueue(new Callback<List<StickerPack>>() {
            @Override public void onResponse(Call<List<StickerPack>> call, Response<List<StickerPack>> response) {
                packs.addAll(response.body);
            }

            @Override public void onFailure(Call<List<StickerPack>> call, Throwable throwable) {
            }
        });
        await(() -> !packs.isEmpty());
        StickerPack pack = packs.get(0);
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class,
                new Intent().putExtra("pack", pack)).setup().get();
        activity.downloadPack();
        // Downloads land under filesDir/stickers_asset/ followed by the pack identifier.
        File dir = new File(activity.getFilesDir(), "stickers_asset/" + pack.identifier);
        for (String name : new String[] {"tray.png", "s1.png", "s2.png", "s3.png"}) {
            File file = new File(dir, name);
            // Waits for each file to reach its full size before comparing bytes, since the
            // downloads finish in the background.
            await(() -> file.length() == readResource(name).length);
            assertArrayEquals(readResource(name), Files.readAllBytes(file.toPath()));
        }
    }

    private static byte[] readResource(String name) {
        try (InputStream in = StickerApiServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
