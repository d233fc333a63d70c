/*
 * Opens StickerActivity for the tapped preview row's whole pack, passing it as the "pack" extra,
 * through the holder's owning adapter.
 */
package app.stickers.ui;

import android.content.Intent;
import android.view.View;

import com.telnono.anime.stickers.activity.StickerActivity;

public final class PackClickListener implements View.OnClickListener {

    public final StickerAdapter.StickerHolder holder;

    public PackClickListener(StickerAdapter.StickerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, StickerActivity.class);
        intent.putExtra("pack", holder.adapter.pack);
        holder.adapter.context.startActivity(intent);
    }
}
