package ui;

import android.view.View;

import ba.b_2;
import ba.d0_2;
import ba.d_2;

import com.telnono.anime.stickers.activity.PacksActivity;
import com.telnono.anime.stickers.model.StickerPack;

import java.util.List;

public final class PacksLoadCallback implements d_2<List<StickerPack>> {

  public final PacksActivity activity;

  public PacksLoadCallback(PacksActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(b_2<List<StickerPack>> call, Throwable throwable) {
    activity.progressBar.setVisibility(View.GONE);
    activity.fetchInProgress = false;
    activity.pageNumber--;
  }

  @Override
  public void b(b_2<List<StickerPack>> call, d0_2<List<StickerPack>> response) {
    if (response.a() && response.b != null) {
      // Pages accumulate in one list, which the adapter shares.
      activity.packs.addAll(response.b);
      activity.adapter.packs = activity.packs;
      activity.adapter.mObservable.notifyChanged();

      // The last pack's flag decides whether more pages load; an empty batch is the last page.
      activity.lastPageReached = response.b.isEmpty() || response.b.get(response.b.size() - 1).getIsLast();
    } else {
      activity.pageNumber--;
    }
    // Cleared on every outcome so scrolling can start another load.
    activity.progressBar.setVisibility(View.GONE);
    activity.fetchInProgress = false;
  }
}
