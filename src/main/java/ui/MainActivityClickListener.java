/*
 * Dialog button handler that runs MainActivity's callSuperBackPressed for its activity and ignores
 * the which index, so every button it is attached to does the same thing.
 */
package ui;

import android.content.DialogInterface;

import com.telnono.anime.stickers.activity.MainActivity;

public final class MainActivityClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  public MainActivityClickListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    MainActivity.callSuperBackPressed(this.activity);
  }
}
