/*
 * Toggles whether the activity's sticker pack is stored as a favorite and switches the like
 * button's star icon to match.
 */
package ui;

import android.view.View;

import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.activity.StickerActivity;

public final class FavoriteClickListener implements View.OnClickListener {
  public final StickerActivity activity;

  public FavoriteClickListener(StickerActivity stickerActivity) {
    this.activity = stickerActivity;
  }

  @Override
  public final void onClick(View view) {
    // A favorite id of 0 is taken as not stored, so the pack is inserted through the DAO; any
    // other id removes it by identifier.
    if (activity.favoriteStore.getFavoriteId(activity.pack.getIdentifier()) == 0) {
      activity.favoriteStore.database.getStickerPackDao().insert(activity.pack);
      activity.likeButton.setImageResource(R.drawable.ic_star_check);
    } else {
      activity.favoriteStore.removeFavorite(activity.pack.getIdentifier());
      activity.likeButton.setImageResource(R.drawable.ic_star);
    }
  }
}
