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
    StickerActivity stickerActivity = this.activity;
    // A count of zero means not yet a favorite, so the click toggles it on.
    if (stickerActivity.favoriteStore.getFavoriteId(stickerActivity.pack.getIdentifier()) == 0) {
      stickerActivity.favoriteStore.database.getStickerPackDao().insert(stickerActivity.pack);
      // The star icon always follows the new stored state.
      stickerActivity.likeButton.setImageResource(R.drawable.ic_star_check);
    } else {
      stickerActivity.favoriteStore.removeFavorite(stickerActivity.pack.getIdentifier());
      stickerActivity.likeButton.setImageResource(R.drawable.ic_star);
    }
  }
}
