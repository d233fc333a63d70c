/*
 * Retrofit callback for one page fetch started by PacksScrollListener. It appends the returned
 * packs to the activity's list, refreshes the adapter and then clears the loading state so
 * scrolling can request the next page.
 */
package ui;

import android.view.View;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import com.telnono.anime.stickers.activity.PacksActivity;
import com.telnono.anime.stickers.model.StickerPack;

import java.util.List;

public final class PacksLoadCallback implements Callback<List<StickerPack>> {

  public final PacksActivity activity;

  public PacksLoadCallback(PacksActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<List<StickerPack>> call, Throwable throwable) {
    activity.progressBar.setVisibility(View.GONE);
    activity.fetchInProgress = false;
    // Undoing the increment made before the request means the next scroll retries the same page
    // number instead of skipping it.
    activity.pageNumber--;
  }

  @Override
  public void onResponse(Call<List<StickerPack>> call, Response<List<StickerPack>> response) {
    if (response.isSuccessful() && response.body != null) {
      activity.packs.addAll(response.body);
      activity.adapter.packs = activity.packs;
      activity.adapter.mObservable.notifyChanged();

      // The last pack's flag decides whether more pages load; an empty batch is the last page.
      activity.lastPageReached = response.body.isEmpty() || response.body.get(response.body.size() - 1).getIsLast();
    } else {
      // An unsuccessful reply or a null body also rolls the page back and leaves lastPageReached
      // unchanged.
      activity.pageNumber--;
    }
    activity.progressBar.setVisibility(View.GONE);
    activity.fetchInProgress = false;
  }
}
