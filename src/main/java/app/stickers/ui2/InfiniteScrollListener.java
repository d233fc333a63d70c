/*
 * Connects EndlessScrollListener to PopularFragment's paging fields: the two checks read lastPage
 * and loadingMore. loadNextPage sets loadingMore, advances page, shows the progress bar and
 * requests that page with PopularLoadMoreCallback, which clears loadingMore again.
 */
package app.stickers.ui2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.stickers.EndlessScrollListener;

public final class InfiniteScrollListener extends EndlessScrollListener {

    public final PopularFragment fragment;

    public InfiniteScrollListener(PopularFragment fragment, GridLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public final boolean isLastPage() {
        return fragment.lastPage;
    }

    @Override
    public final boolean isLoading() {
        return fragment.loadingMore;
    }

    @Override
    public final void loadNextPage() {
        // Set before the request so isLoading reports true while it is pending.
        fragment.loadingMore = true;
        fragment.page += 1;

        fragment.progressBar.setVisibility(View.VISIBLE);

        api.ApiClient.getInstance()
                .getStickerPacks(fragment.category, fragment.page)
                .enqueue(new PopularLoadMoreCallback(fragment));
    }
}
