/*
 * A Runnable that does activity work selected by an integer kind. Only kind 2 acts: it loads
 * MainActivity's banner ad and stores the returned manager on the activity.
 */
package callbacks;

import app.stickers.AdHolder;

import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.activity.MainActivity;

/**
 * Work posted for an activity, chosen by kind. Kind 2 loads MainActivity's banner into its ad
 * container.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            MainActivity activity = (MainActivity) target;
            // The result is assigned to adManager, replacing any earlier value.
            activity.adManager = AdHolder.loadBannerAd(activity, activity.adContainer,
                    activity.getWindowManager(), activity.getString(R.string.banner_id));
        }
    }
}
