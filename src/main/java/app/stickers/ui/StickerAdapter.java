/*
 * Shows sticker thumbnails from one pack, either as the full grid or as a short preview strip. The
 * largeLayout flag picks both the row layout and whether rows are clickable. In preview mode, each
 * tapped sticker opens the whole pack through PackClickListener. Images load through Glide from
 * the thumbnail strings.
 */
package app.stickers.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.model.StickerPack;

import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> thumbnails;
    public boolean largeLayout;
    public StickerPack pack;

    public StickerAdapter(Context context, StickerPack pack, boolean largeLayout) {
        this.context = context;
        this.pack = pack;
        // The thumbnail list comes from the pack, and the count shown follows its size.
        this.thumbnails = pack.getThumbs();
        this.largeLayout = largeLayout;

        // preview shows at most the first five stickers
        if (!largeLayout) {
            // The sublist is a view backed by the pack's list, not a copy: with 12 thumbnails the
            // preview gets the first 5, and with 3 it keeps all 3.
            this.thumbnails = thumbnails.subList(0, Math.min(5, thumbnails.size()));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The large layout uses the sticker_pack row and the preview uses the smaller sticker row.
        CardView view = (CardView) inflater.inflate(largeLayout ? R.layout.sticker_pack :
                R.layout.sticker, viewGroup, false);
        return new StickerHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        StickerHolder holder = (StickerHolder) viewHolder;
        final String thumb = thumbnails.get(pos);
        // Checked before the Glide lookup, which needs this context.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        RequestManager requestManager = com.bumptech.glide.Glide.get(context).requestManagerRetriever.get(context);
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                .load(thumb)
                .into(holder.imageView);
    }

    @Override
    public final int getItemCount() {
        return thumbnails.size();
    }

    public final class StickerHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so PackClickListener can reach the adapter's context and pack from the holder
         * alone.
         */
        final StickerAdapter adapter = StickerAdapter.this;

        public ImageView imageView;

        public StickerHolder(CardView itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgSticker);

            // Only preview rows get a click handler, so in the full layout tapping a sticker does
            // nothing here.
            if (!largeLayout) {
                itemView.setOnClickListener(new PackClickListener(this));
            }
        }

    }

}
