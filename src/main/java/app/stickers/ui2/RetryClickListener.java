/*
 * Retry button for AnimeFragment: shows the loading child and repeats the anime list request,
 * letting AnimeLoadCallback refill the fragment.
 */
package app.stickers.ui2;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    public final AnimeFragment fragment;

    public RetryClickListener(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.viewFlipper.setDisplayedChild(AnimeFragment.PAGE_LOADING);
        api.ApiClient.getInstance().getAnimes().enqueue(new AnimeLoadCallback(fragment));
    }
}
