/*
 * Fragment showing sticker packs for one category, loaded page by page. onCreateView wires a
 * layout manager, an InfiniteScrollListener and a retry listener, all of which share this
 * fragment's public fields. onStart resets page to 0 and asks for the first page through
 * PopularLoadCallback, which replaces stickerPacks and adapter. Scrolling then requests later
 * pages through PopularLoadMoreCallback, which appends to that same list.
 */
package app.stickers.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stickers.ui.StickerPackAdapter;

import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.model.StickerPack;

import java.util.List;

public class PopularFragment extends Fragment {

    public RecyclerView recyclerView;
    public static final int PAGE_LOADING = 0;
    /**
     * True from loadNextPage until PopularLoadMoreCallback answers; the scroll listener reads it
     * through isLoading.
     */
    public boolean loadingMore = false;
    /**
     * Both callbacks set this from the last item's getIsLast flag, or to true for an empty page.
     */
    public boolean lastPage = false;
    public ProgressBar progressBar;
    public StickerPackAdapter adapter;
    public ViewFlipper viewFlipper;
    /**
     * Kept in a field because onCreateView passes this same instance to InfiniteScrollListener.
     */
    public GridLayoutManager layoutManager;
    public Button retryButton;
    public List<StickerPack> stickerPacks;
    /**
     * The page last asked for: loadNextPage adds one before requesting, and
     * PopularLoadMoreCallback subtracts one when the request fails. For example, after pages 0 and
     * 1 have loaded, a failed request for 2 leaves page at 1.
     */
    public int page = 0;
    /**
     * Sent with every page request; nothing in these classes changes it.
     */
    public String category = "all";

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_popular, container, false);

        progressBar = v.findViewById(R.id.progress);
        recyclerView = v.findViewById(R.id.recyclerView);
        viewFlipper = v.findViewById(R.id.viewFlipper);
        retryButton = v.findViewById(R.id.btnTryAgain);

        layoutManager = new GridLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener gets the same layout manager that the recycler view uses.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager));

        retryButton.setOnClickListener(new PopularRetryClickListener(this));

        return v;
    }

    @Override
    public void onStart() {
        viewFlipper.setDisplayedChild(PAGE_LOADING);
        // The list is loaded again from the first page, as PopularLoadCallback replaces it.
        page = 0;
        api.ApiClient.getInstance()
                .getStickerPacks(category, page)
                .enqueue(new PopularLoadCallback(this));
    }
}
