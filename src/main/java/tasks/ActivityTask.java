/*
 * Runnable that carries an action and its target until it runs, dispatching on an int kind; any
 * kind other than 1 does nothing.
 */
package tasks;

import app.stickers.AdHolder;

import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.activity.PacksActivity;

/**
 * Work posted for an activity, chosen by kind. Kind 1 loads PacksActivity's banner into its ad
 * container.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            // Kind 1 must be paired with a PacksActivity target, or this cast throws
            // ClassCastException.
            PacksActivity activity = (PacksActivity) target;
            activity.adManager = AdHolder.loadBannerAd(activity, activity.adContainer,
                    activity.getWindowManager(), activity.getString(R.string.banner_id));
        }
    }
}
