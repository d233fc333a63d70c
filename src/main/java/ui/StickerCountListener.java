package ui;

import com.telnono.anime.stickers.activity.StickerActivity;

import listeners.CountListener;

/**
 * CountListener whose callback only reads a static value and returns.
 */
public final class StickerCountListener implements CountListener {
  @Override
  public final void onCount() {
    int i = StickerActivity.INITIAL_VALUE;
  }
}
