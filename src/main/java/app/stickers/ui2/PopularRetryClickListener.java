/*
 * Retry button for PopularFragment: shows the loading child and asks for the current page again
 * through PopularLoadCallback, which replaces the whole list with that page instead of appending.
 */
package app.stickers.ui2;

import android.view.View;

public final class PopularRetryClickListener implements View.OnClickListener {

    public final PopularFragment fragment;

    public PopularRetryClickListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.viewFlipper.setDisplayedChild(PopularFragment.PAGE_LOADING);
        api.ApiClient.getInstance()
                .getStickerPacks(fragment.category, fragment.page)
                .enqueue(new PopularLoadCallback(
                        fragment));
    }
}
