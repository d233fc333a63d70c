package app.stickers.ui2;

import android.view.View;

import ba.d0_2;

import com.telnono.anime.stickers.model.StickerPack;

import java.util.List;

public final class PopularLoadMoreCallback implements ba.d_2<List<StickerPack>> {

    public final PopularFragment fragment;

    public PopularLoadMoreCallback(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(ba.b_2<List<StickerPack>> call, d0_2<List<StickerPack>> response) {
        if (response.a() && response.b != null) {
            fragment.stickerPacks.addAll(response.b);
            fragment.adapter.packs = fragment.stickerPacks;
            fragment.adapter.mObservable.notifyChanged();
            fragment.lastPage = response.b.isEmpty() || response.b.get(response.b.size() - 1).getIsLast();
        } else {
            // Undo the increment from loadNextPage so the same page is requested again; a failed
            // page 3 leaves page at 2.
            fragment.page -= 1;
        }

        // Runs after every response, so later scrolling can load again.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loadingMore = false;
    }

    @Override
    public final void a(ba.b_2<List<StickerPack>> call, Throwable throwable) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loadingMore = false;
        fragment.page -= 1;
    }
}
