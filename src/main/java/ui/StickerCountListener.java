package ui;

import listeners.CountListener;

/**
 * CountListener whose callback does nothing.
 */
public final class StickerCountListener implements CountListener {
  @Override
  public final void onCount() {
  }
}
