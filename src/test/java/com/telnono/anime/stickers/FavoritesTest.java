/*
 * Tests favourites end to end. StickerPackDao must store full and sparse packs, and the star
 * buttons on the packs and sticker screens must add and remove a favourite. The Favorites tab must
 * drop a card once it is unstarred and show its empty page when nothing is stored. Packs come from
 * a JSON template whose {b} marks are replaced with the test server base, and await is shared with
 * the other tests in this package.
 */
package com.telnono.anime.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telnono.anime.stickers.activity.MainActivity;
import com.telnono.anime.stickers.activity.PacksActivity;
import com.telnono.anime.stickers.activity.StickerActivity;
import com.telnono.anime.stickers.model.StickerPack;
import com.telnono.anime.stickers.model.StickerPackDao;

import database.FavoritesHelper;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends ServedAppTest {
    /**
     * Gson parses leniently, accepting single quotes and unquoted names; the second sticker has no
     * emojis, and every URL starts with {b} so pack() can point it at any server.
     */
    static final String PACK = "{identifier:'p1',name:'Pack',publisher:'Pub',trayImageFile:'tray.png',"
            + "imgUrl:'{b}files/tray.png',totalSize:7,stickers:[{imageFileName:'s1.png',imageUrl:'{b}files/s1.png',"
            + "emojis:['a','b']},{imageFileName:'s2.png',imageUrl:'{b}files/s2.png'}],thumbs:['{b}files/s1.png']}";

    static StickerPack pack(String base) {
        // A plain text replace, so base must end in a slash for {b}files/ to form a path.
        return new Gson().fromJson(PACK.replace("{b}", base), StickerPack.class);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, draining the main looper each round so posted callbacks run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserting after the loop makes a timeout fail the test.
        assertTrue(done.getAsBoolean());
    }

    static int icon(ImageButton b) {
        // Compares the resource id Robolectric records for the drawable, not the image itself.
        return shadowOf(b.getDrawable()).getCreatedFromResId();
    }

    StickerPackDao dao() {
        return FavoritesHelper.getInstance(app).database.getStickerPackDao();
    }

    @Test
    public void daoRoundTrip() {
        StickerPack full = pack(base);
        // A null email and every flag set check that nulls and booleans survive storage, while
        // bare covers nulls and zero everywhere.
        full.publisherEmail = null;
        full.setIsWhitelisted(true);
        full.setAvoidCache(true);
        full.setAnimatedStickerPack(true);
        full.setIsLast(true);
        StickerPack bare = new StickerPack("p2", null, null, null, null, null, null, null, null, null,
                null, null, 0, null, false, null, false, false, false);
        dao().insert(full);
        dao().insert(bare);
        Gson gson = new Gson();
        // Comparing Gson output checks every field at once, and the array order requires loadAll
        // to return rows in insert order.
        assertEquals(gson.toJson(new StickerPack[]{full, bare}), gson.toJson(dao().loadAll()));
    }

    @Test
    public void packCardStarToggles() throws Exception {
        PacksActivity a = Robolectric.buildActivity(PacksActivity.class, new Intent(app, PacksActivity.class)
                .putExtra("packId", "sky-knights").putExtra("title", "T")).setup().get();
        // Waits for the server's first page to put a card on screen.
        await(() -> a.recyclerView.getChildCount() > 0);
        ImageButton star = a.recyclerView.getChildAt(0).findViewById(R.id.btnLike);
        star.performClick();
        // Starring makes getFavoriteId for pack 1 return 1 and shows the checked star; unstarring
        // returns it to 0 and the plain star.
        assertEquals(1, FavoritesHelper.getInstance(app).getFavoriteId("1"));
        assertEquals(R.drawable.ic_star_check, icon(star));
        star.performClick();
        assertEquals(0, FavoritesHelper.getInstance(app).getFavoriteId("1"));
        assertEquals(R.drawable.ic_star, icon(star));
    }

    @Test
    public void stickerScreenStarToggles() {
        StickerActivity a = Robolectric.buildActivity(StickerActivity.class,
                new Intent(app, StickerActivity.class).putExtra("pack", pack(base))).setup().get();
        // A pack not yet stored starts with the plain star.
        assertEquals(R.drawable.ic_star, icon(a.likeButton));
        a.likeButton.performClick();
        assertEquals(R.drawable.ic_star_check, icon(a.likeButton));
        // Starring stores the whole pack, read back here by name.
        assertEquals("Pack", dao().loadAll().get(0).getName());
        a.likeButton.performClick();
        assertEquals(R.drawable.ic_star, icon(a.likeButton));
        assertEquals(0, dao().loadAll().size());
    }

    /** The Favorites page of a started home screen. */
    View favoritesPage() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.viewPager.setCurrentItem(2);
        // Idling after selecting tab 2 lets the pager attach and show the Favorites page.
        shadowOf(Looper.getMainLooper()).idle();
        // The first visible pager child is taken as the Favorites page.
        for (int i = 0; ; i++) {
            View page = a.viewPager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                return page;
            }
        }
    }

    @Test
    public void favoritesTabDropsUnfavouritedCard() {
        dao().insert(pack(base));
        View page = favoritesPage();
        // Child 1 is the list, shown because one favourite was stored first.
        assertEquals(1, ((ViewFlipper) page.findViewById(R.id.viewFlipper)).getDisplayedChild());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.btnLike).performClick();
        // Unstarring on this tab drops the card from the list and the row from the database.
        assertEquals(0, list.getChildCount());
        assertEquals(0, dao().loadAll().size());
    }

    @Test
    public void favoritesTabShowsEmptyPage() {
        // With nothing stored, the flipper shows child 2.
        assertEquals(2, ((ViewFlipper) favoritesPage().findViewById(R.id.viewFlipper)).getDisplayedChild());
    }
}
