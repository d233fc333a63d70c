package app.stickers.ui2;

import android.util.Log;

import app.stickers.ui.AnimeAdapter;

import ba.d0_2;

import com.telnono.anime.stickers.model.Anime;

import java.util.ArrayList;
import java.util.List;

public final class AnimeLoadCallback implements ba.d_2<List<Anime>> {

    public final AnimeFragment fragment;

    public AnimeLoadCallback(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(ba.b_2<List<Anime>> call, d0_2<List<Anime>> response) {
        if (response.a()) {
            // Replaces the previous list and adapter instead of appending, so a reload never
            // duplicates entries.
            fragment.animes = new ArrayList<>();
            fragment.animes.addAll(response.b);
            fragment.adapter = new AnimeAdapter(fragment.getContext(), fragment.animes);
            fragment.recyclerView.setAdapter(fragment.adapter);
            // child 1: list content
            fragment.viewFlipper.setDisplayedChild(1);
            return;
        }

        // child 2: error view
        fragment.viewFlipper.setDisplayedChild(2);
    }

    @Override
    public final void a(ba.b_2<List<Anime>> call, Throwable throwable) {
        // A failed call ends on the same error page as an unsuccessful response.
        Log.e("error", throwable.getMessage() + " ");
        fragment.viewFlipper.setDisplayedChild(2);
    }
}
