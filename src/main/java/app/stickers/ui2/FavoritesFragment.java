/*
 * Fragment that shows the sticker packs stored through FavoritesHelper. onCreateView binds the
 * views and gets the helper. onResume rereads every stored pack and either creates the adapter on
 * first use or hands the new list to the existing one. It then picks the flipper child: 0 during
 * the read, 2 when no packs are stored and 1 otherwise.
 */
package app.stickers.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stickers.ui.StickerPackAdapter;

import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.model.StickerPack;

import database.FavoritesHelper;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment {
    public RecyclerView recyclerView;
    public StickerPackAdapter adapter;
    public ViewFlipper viewFlipper;
    public FavoritesHelper database;
    /**
     * Replaced by a new list on every onResume call and also handed to the adapter, so the two
     * share one list.
     */
    public ArrayList<StickerPack> favorites;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_favorits, container, false);

        recyclerView = v.findViewById(R.id.recyclerView);
        viewFlipper = v.findViewById(R.id.viewFlipper);

        recyclerView.setLayoutManager(new GridLayoutManager(1));

        // onResume reads database, so it relies on onCreateView having run first.
        database = FavoritesHelper.getInstance(getContext());

        return v;
    }

    @Override
    public void onResume() {
        mCalled = true;
        viewFlipper.setDisplayedChild(0);
        favorites = new ArrayList<>();
        // Rebuilt from the database on every onResume call, so the list always matches what loadAll
        // returns at that moment.
        favorites.addAll(database.database.getStickerPackDao().loadAll());

        // The first resume builds the adapter; later resumes keep the same adapter and only swap
        // its list, so its removable setting stays as set here.
        if (adapter == null) {
            adapter = new StickerPackAdapter(getContext(), favorites);
            // The flag is set before the adapter is attached, so it is already in place when the
            // recycler view first uses the adapter.
            adapter.removable = true;
            recyclerView.setAdapter(adapter);
        } else {
            adapter.packs = favorites;
            // Notifying the observers makes the recycler view redraw from the replaced list.
            adapter.mObservable.notifyChanged();
        }

        // child 2: empty view, child 1: list content
        viewFlipper.setDisplayedChild(favorites.size() == 0 ? 2 : 1);
    }

    @Override
    public void onStart() {

    }
}
