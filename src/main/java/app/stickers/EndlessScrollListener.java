/*
 * Pages a RecyclerView. After each scroll it checks, through the abstract hooks, that more pages
 * exist and none is loading, then calls loadNextPage once the last item is on screen.
 */
package app.stickers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadNextPage();

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // 10 visible children from position 40 of 50 items gives 50 >= 50, so a page loads;
        // position -1 (nothing visible) is excluded. isLoading should turn true at once, since
        // every scroll event repeats this check.
        if (!isLastPage() && !isLoading() &&
                (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0) {
            loadNextPage();
        }
    }

}
