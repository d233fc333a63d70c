/*
 * Retrofit callback that writes the anime list into an AnimeFragment. On a successful response,
 * the body is copied into a new list, and a new AnimeAdapter is set on the recycler view before
 * the list child is shown. Any unsuccessful response or transport failure shows the error child
 * and leaves the previous list and adapter in place.
 */
package app.stickers.ui2;

import android.util.Log;

import app.stickers.ui.AnimeAdapter;

import retrofit2.Response;

import com.telnono.anime.stickers.model.Anime;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public final class AnimeLoadCallback implements Callback<List<Anime>> {

    public final AnimeFragment fragment;

    public AnimeLoadCallback(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<List<Anime>> call, Response<List<Anime>> response) {
        if (response.isSuccessful()) {
            fragment.animes = new ArrayList<>();
            fragment.animes.addAll(response.body);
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
    public final void onFailure(Call<List<Anime>> call, Throwable throwable) {
        // The appended space also means a null message still logs as the text null followed by a
        // space.
        Log.e("error", throwable.getMessage() + " ");
        fragment.viewFlipper.setDisplayedChild(2);
    }
}
