/*
 * Records every rating-bar change on the activity and enables the given button; a five-star rating
 * immediately opens the rating flow, sets dontshowagain and closes the dialog.
 */
package ui;

import android.widget.Button;
import android.widget.RatingBar;

import stickers.AppLinks;

import com.telnono.anime.stickers.activity.MainActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
  public final MainActivity activity;
  public final Button button;

  public RatingChangeListener(MainActivity mainActivity, Button button) {
    this.activity = mainActivity;
    this.button = button;
  }

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // Stored so RateDismissListener can later compare it against four stars.
    activity.lastRating = rating;
    if (rating == 5.0d) {
      AppLinks.rateMyApp(activity);
      activity.prefsEditor.putBoolean("dontshowagain", true);
      activity.prefsEditor.apply();
      activity.rateDialog.dismiss();
    }
    button.setAlpha(1.0f);
    button.setEnabled(true);
  }
}
