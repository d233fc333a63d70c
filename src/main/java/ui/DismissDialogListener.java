/*
 * Click handler that only closes the given MainActivity's rating dialog, writing no preference and
 * leaving the rating untouched.
 */
package ui;

import android.view.View;

import com.telnono.anime.stickers.activity.MainActivity;

public final class DismissDialogListener implements View.OnClickListener {
  public final MainActivity activity;

  public DismissDialogListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.rateDialog.dismiss();
  }
}
