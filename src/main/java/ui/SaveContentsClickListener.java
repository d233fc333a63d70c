package ui;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.telnono.anime.stickers.StickerContentProvider;
import com.telnono.anime.stickers.activity.StickerActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public final class SaveContentsClickListener implements View.OnClickListener {
  public final StickerActivity activity;

  public SaveContentsClickListener(StickerActivity stickerActivity) {
    this.activity = stickerActivity;
  }

  @Override
  public final void onClick(View view) {
    try {
      // Wrapping in a list makes the JSON an array holding one pack.
      ArrayList packs = new ArrayList();
      packs.add(activity.pack);
      File file = new File(activity.getFilesDir(), "contents.json");
      // FileWriter replaces any earlier contents.json rather than appending.
      // Closing flushes the file before the provider reloads from it, and also runs when the write
      // fails.
      try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file))) {
        bufferedWriter.write(new Gson().toJson(packs));
      }
      StickerContentProvider.reload(activity);
      activity.downloadPack();
    } catch (IOException e) {
      Log.e("folder", e.getMessage() + " ");
      e.printStackTrace();
    }
  }
}
