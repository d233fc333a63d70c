package ui;

import com.telnono.anime.stickers.activity.PacksActivity;

import listeners.CountListener;

/**
 * CountListener whose callback only reads a static value and returns.
 */
public final class PacksCountListener implements CountListener {
  @Override
  public final void onCount() {
    int i = PacksActivity.INITIAL_PAGE;
  }
}
