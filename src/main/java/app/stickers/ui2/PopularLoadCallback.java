package app.stickers.ui2;

import android.util.Log;

import app.stickers.ui.StickerPackAdapter;

import ba.d0_2;

import com.telnono.anime.stickers.model.StickerPack;

import java.util.ArrayList;
import java.util.List;

public final class PopularLoadCallback implements ba.d_2<List<StickerPack>> {

    public final PopularFragment fragment;

    public PopularLoadCallback(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(ba.b_2<List<StickerPack>> call, d0_2<List<StickerPack>> response) {

        // A successful response with no body also ends on the error page, unlike in
        // AnimeLoadCallback.
        if (!response.a() || response.b == null) {
            // child 2: error view
            fragment.viewFlipper.setDisplayedChild(2);
            return;
        }

        fragment.stickerPacks = new ArrayList<>();
        fragment.stickerPacks.addAll(response.b);
        fragment.adapter =
                new StickerPackAdapter(fragment.getContext(), fragment.stickerPacks);

        // lastPage takes the flag of the final item; an empty body is the last page.
        fragment.lastPage = response.b.isEmpty() || response.b.get(response.b.size() - 1).getIsLast();

        fragment.recyclerView.setAdapter(fragment.adapter);
        // child 1: list content
        fragment.viewFlipper.setDisplayedChild(1);
    }

    @Override
    public final void a(ba.b_2<List<StickerPack>> call, Throwable throwable) {
        Log.e("error", throwable.getMessage() + " ");
        fragment.viewFlipper.setDisplayedChild(2);
    }
}
