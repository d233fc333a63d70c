/*
 * Toggles a sticker pack's favorite state when its star button is tapped, through the
 * FavoritesHelper shared by the owning adapter. A favorite id of 0 means not yet saved, so the
 * pack is inserted and the star filled. Otherwise the pack is removed and the star cleared. If the
 * adapter is marked removable, the row is also dropped from the list.
 */
package app.stickers.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.model.StickerPack;

import java.util.List;

import database.FavoritesHelper;

public final class FavoriteClickListener implements View.OnClickListener {

    public final StickerPackAdapter.StickerPackHolder holder;
    public final StickerPack pack;

    public FavoriteClickListener(StickerPackAdapter.StickerPackHolder holder, StickerPack pack) {
        this.holder = holder;
        this.pack = pack;
    }

    @Override
    public final void onClick(View v) {
        long favoriteId = holder.adapter.favorites.getFavoriteId(pack.getIdentifier());
        FavoritesHelper favorites = holder.adapter.favorites;

        // 0 means the pack is not a favorite yet
        if (favoriteId == 0L) {
            // Adding goes straight to the sticker pack DAO, while removal below goes through the
            // helper.
            favorites.database.getStickerPackDao().insert(pack);
            holder.favoriteButton.setImageResource(R.drawable.ic_star_check);
        } else {
            favorites.removeFavorite(pack.getIdentifier());
            holder.favoriteButton.setImageResource(R.drawable.ic_star);

            StickerPackAdapter adapter = holder.adapter;

            if (adapter.removable) {
                // position of the holder in its RecyclerView, -1 when it has none
                List<StickerPack> packs = adapter.packs;
                RecyclerView list = holder.mOwnerRecyclerView;
                packs.remove(list == null ? -1 : list.getAdapterPositionInRecyclerView(holder));
                RecyclerView owner = holder.mOwnerRecyclerView;
                int position = owner != null ? owner.getAdapterPositionInRecyclerView(holder) : -1;
                // The position is read before this notification, so it still matches the index
                // just removed from the list.
                adapter.mObservable.notifyItemRemoved(position);
            }
        }
    }
}
