/*
 * Endless-scroll hook for PacksActivity: reports loading and last-page state from the activity's
 * flags and, when asked, requests the next page of packs.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import api.ApiClient;

import app.stickers.EndlessScrollListener;

import com.telnono.anime.stickers.activity.PacksActivity;

public final class PacksScrollListener extends EndlessScrollListener {

  public final PacksActivity activity;

  public PacksScrollListener(PacksActivity activity, GridLayoutManager gridLayoutManager) {
    super(gridLayoutManager);
    this.activity = activity;
  }

  @Override
  public boolean isLastPage() {
    return activity.lastPageReached;
  }

  @Override
  public boolean isLoading() {
    return activity.fetchInProgress;
  }

  @Override
  public void loadNextPage() {
    // Set before the request so that isLoading blocks further calls until PacksLoadCallback clears
    // it; the page number is bumped here and rolled back there on failure.
    activity.fetchInProgress = true;
    activity.pageNumber++;

    activity.progressBar.setVisibility(View.VISIBLE);

    ApiClient.getInstance()
        .getPacks(activity.packId, activity.pageNumber)
        .enqueue(new PacksLoadCallback(activity));
  }
}
