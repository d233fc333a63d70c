package ui;

import com.telnono.anime.stickers.activity.MainActivity;

import listeners.CountListener;

/**
 * CountListener whose callback only reads a static value and returns.
 */
public final class MainCountListener implements CountListener {

  @Override
  public final void onCount() {
    int i = MainActivity.NO_FLAGS;
  }
}
