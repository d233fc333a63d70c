/*
 * Retrofit callback for one extra page of PopularFragment. A successful response with a body is
 * appended to stickerPacks; the adapter is pointed at that list and notified, and lastPage is
 * recomputed. Otherwise page moves back by one, so the next scroll asks for the same page again.
 * Every path hides the progress bar and clears loadingMore.
 */
package app.stickers.ui2;

import android.view.View;

import retrofit2.Response;

import com.telnono.anime.stickers.model.StickerPack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public final class PopularLoadMoreCallback implements Callback<List<StickerPack>> {

    public final PopularFragment fragment;

    public PopularLoadMoreCallback(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<List<StickerPack>> call, Response<List<StickerPack>> response) {
        if (response.isSuccessful() && response.body != null) {
            fragment.stickerPacks.addAll(response.body);
            fragment.adapter.packs = fragment.stickerPacks;
            fragment.adapter.mObservable.notifyChanged();
            fragment.lastPage = response.body.isEmpty() || response.body.get(response.body.size() - 1).getIsLast();
        } else {
            // Example: a failed request for page 3 leaves page at 2, and the next loadNextPage
            // asks for 3 again.
            fragment.page -= 1;
        }

        fragment.progressBar.setVisibility(View.GONE);
        // Cleared last, after the list and lastPage are updated, so the next scroll check sees the
        // new state.
        fragment.loadingMore = false;
    }

    @Override
    public final void onFailure(Call<List<StickerPack>> call, Throwable throwable) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loadingMore = false;
        fragment.page -= 1;
    }
}
