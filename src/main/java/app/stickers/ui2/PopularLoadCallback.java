/*
 * Retrofit callback for a full reload of PopularFragment, used by onStart and the retry button. A
 * non-successful response, a null body or a transport failure shows error child 2 and leaves
 * earlier data in place. Otherwise the body is copied into a new stickerPacks list with a new
 * adapter, lastPage is recomputed, and child 1 is shown.
 */
package app.stickers.ui2;

import android.util.Log;

import app.stickers.ui.StickerPackAdapter;

import retrofit2.Response;

import com.telnono.anime.stickers.model.StickerPack;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public final class PopularLoadCallback implements Callback<List<StickerPack>> {

    public final PopularFragment fragment;

    public PopularLoadCallback(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<List<StickerPack>> call, Response<List<StickerPack>> response) {

        // The null check comes before addAll and get, which could not run on a null body.
        if (!response.isSuccessful() || response.body == null) {
            // child 2: error view
            fragment.viewFlipper.setDisplayedChild(2);
            return;
        }

        fragment.stickerPacks = new ArrayList<>();
        fragment.stickerPacks.addAll(response.body);
        fragment.adapter =
                new StickerPackAdapter(fragment.getContext(), fragment.stickerPacks);

        // lastPage takes the flag of the final item; an empty body is the last page.
        fragment.lastPage = response.body.isEmpty() || response.body.get(response.body.size() - 1).getIsLast();

        // The adapter is attached only after lastPage is set. For example, a body of three packs
        // whose third has getIsLast true gives lastPage true, and isLastPage then reports true.
        fragment.recyclerView.setAdapter(fragment.adapter);
        // child 1: list content
        fragment.viewFlipper.setDisplayedChild(1);
    }

    @Override
    public final void onFailure(Call<List<StickerPack>> call, Throwable throwable) {
        Log.e("error", throwable.getMessage() + " ");
        fragment.viewFlipper.setDisplayedChild(2);
    }
}
