package ui;

import android.view.View;

import stickers.AppLinks;

import com.telnono.anime.stickers.activity.MainActivity;

public final class RateDismissListener implements View.OnClickListener {
  public final MainActivity activity;

  public RateDismissListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    // Only a last rating of four or more stars opens the rating flow.
    if (activity.lastRating >= 4.0d) {
      AppLinks.rateMyApp(activity);
    }
    // The flag is stored for every rating, so closing always suppresses the prompt.
    activity.prefsEditor.putBoolean("dontshowagain", true);
    activity.prefsEditor.apply();
    activity.rateDialog.dismiss();
  }
}
