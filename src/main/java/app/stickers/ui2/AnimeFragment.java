/*
 * Fragment that lists Anime items in a RecyclerView and uses a ViewFlipper to show a loading page,
 * the list or an error page. onCreateView binds the views and the retry button. onStart and the
 * retry button both issue the same ApiClient getAnimes request. AnimeLoadCallback then fills
 * animes and adapter and picks the flipper child.
 */
package app.stickers.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stickers.ui.AnimeAdapter;

import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.model.Anime;

import java.util.ArrayList;

public class AnimeFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Child index 0 of the flipper; AnimeLoadCallback uses 1 for the list and 2 for the error
     * page.
     */
    public static final int PAGE_LOADING = 0;
    /**
     * Both stay null until the first successful response, when AnimeLoadCallback replaces them.
     */
    public ArrayList<Anime> animes;
    public AnimeAdapter adapter;
    public Button retryButton;
    public ViewFlipper viewFlipper;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_anime, container, false);

        recyclerView = v.findViewById(R.id.recyclerView);
        viewFlipper = v.findViewById(R.id.viewFlipper);
        retryButton = v.findViewById(R.id.btnTryAgain);

        recyclerView.setLayoutManager(new GridLayoutManager(1));

        // The listener keeps this fragment and reads its viewFlipper when clicked.
        retryButton.setOnClickListener(new RetryClickListener(this));

        return v;
    }

    @Override
    public void onStart() {
        // Reloads on every onStart call, and relies on the views bound in onCreateView already existing.
        viewFlipper.setDisplayedChild(PAGE_LOADING);
        api.ApiClient.getInstance().getAnimes().enqueue(new AnimeLoadCallback(this));
    }

}
