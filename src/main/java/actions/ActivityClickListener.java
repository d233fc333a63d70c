/*
 * Routes a view click to work on a target object chosen by an integer kind. Only kind 1 acts, so
 * any other kind makes the click do nothing.
 */
package actions;

import android.view.View;

import com.telnono.anime.stickers.activity.PacksActivity;

/**
 * Click dispatch for activities. Kind 1: PacksActivity's Retry loads its packs again.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ((PacksActivity) target).loadPacks();
        }
    }
}
