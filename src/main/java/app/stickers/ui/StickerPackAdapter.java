/*
 * Lists sticker packs as cards, each showing the pack name, a sticker count, a horizontal preview
 * strip and a favorite star. The FavoritesHelper fetched once in the constructor is shared by
 * every card's FavoriteClickListener. When the removable flag is set, an unfavorited card is
 * removed from the list. Tapping a card opens StickerActivity with the whole pack.
 */
package app.stickers.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.activity.StickerActivity;
import com.telnono.anime.stickers.model.StickerPack;

import java.util.List;

import database.FavoritesHelper;

public final class StickerPackAdapter extends RecyclerView.Adapter {

    /**
     * Read by FavoriteClickListener: when true, unfavoriting a pack also deletes its row from
     * packs and notifies the RecyclerView.
     */
    public boolean removable;

    /**
     * FavoriteClickListener mutates this list in place, so it is shared, not copied.
     */
    public List<StickerPack> packs;
    public Context context;
    public FavoritesHelper favorites;

    public StickerPackAdapter(Context context, List<StickerPack> packs) {
        this.context = context;
        this.packs = packs;
        this.favorites = FavoritesHelper.getInstance(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        CardView view = (CardView) inflater.inflate(R.layout.pack, viewGroup, false);
        return new StickerPackHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        StickerPackHolder holder = (StickerPackHolder) viewHolder;
        final StickerPack pack = packs.get(pos);

        holder.pack = pack;
        holder.titleView.setText(pack.getName());
        // Built from the pack's sticker list size plus a localized word: a pack of 30 stickers
        // shows "30 " followed by the stickers string.
        holder.countView.setText(pack.getStickers().size() + " " + context.getString(R.string.stickers));
        // A new preview adapter is made on every bind, so each recycled card's inner strip shows
        // the current pack's first five thumbnails.
        holder.stickersList.setAdapter(new StickerAdapter(context, pack, false));

        // 0 means the pack is not a favorite
        long favoriteId = favorites.getFavoriteId(pack.getIdentifier());
        holder.favoriteButton.setImageResource(favoriteId == 0L ?
                R.drawable.ic_star : R.drawable.ic_star_check);
        // A fresh listener is set on every bind, replacing the old one, so the star toggles the
        // pack this card now shows.
        holder.favoriteButton.setOnClickListener(new FavoriteClickListener(holder, pack));
    }

    @Override
    public final int getItemCount() {
        return packs.size();
    }

    public final class StickerPackHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final StickerPackAdapter adapter = StickerPackAdapter.this;

        public RecyclerView stickersList;
        public TextView titleView, countView;
        public ImageButton favoriteButton;

        public StickerPack pack;

        public StickerPackHolder(CardView itemView) {
            super(itemView);

            stickersList = itemView.findViewById(R.id.recyclerView);
            // Set once when the holder is created, and each bind swaps only the inner adapter.
            stickersList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
            countView = itemView.findViewById(R.id.tvCount);
            titleView = itemView.findViewById(R.id.tvTitle);
            favoriteButton = itemView.findViewById(R.id.btnLike);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(context, StickerActivity.class);
            // Uses the pack stored on the holder at bind time, so the intent carries the card's
            // current pack.
            intent.putExtra("pack", pack);
            context.startActivity(intent);
        }

    }

}
