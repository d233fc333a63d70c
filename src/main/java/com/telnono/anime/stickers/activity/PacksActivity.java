/*
 * Shows one category's sticker packs in a single-column grid, fetched from the API for the packId
 * and title in the launch intent. A ViewFlipper switches between three views: child 0 while
 * loading, child 1 for the list, and child 2 for the error view, whose retry button gets a
 * listener here. The retry and scroll listeners are given this activity, whose public fields hold
 * the paging state. The activity also sets up a banner container and forwards pause, resume and
 * destroy to the ad view when one exists.
 */
package com.telnono.anime.stickers.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActivityClickListener;

import app.stickers.ui.StickerPackAdapter;

import api.ApiClient;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.model.StickerPack;

import com.google.android.gms.ads.internal.util.AdsLogger;

import com.google.android.gms.internal.ads.RemoteAdManager;
import com.google.android.gms.internal.ads.AdViewClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.stickers.AddStickerPackActivity;

import tasks.ActivityTask;

import ui.PacksCountListener;
import ui.PacksScrollListener;

import java.util.ArrayList;
import java.util.List;

public class PacksActivity extends AddStickerPackActivity {

    public final static int INITIAL_PAGE = 0;
    public ArrayList<StickerPack> packs;
    public boolean fetchInProgress = false;
    /**
     * Set from each response: true when the page is empty or its last pack is flagged as the last
     * one.
     */
    public boolean lastPageReached = false;
    /**
     * Sent as the page index with each request.
     */
    public int pageNumber = INITIAL_PAGE;
    public String packId, title;
    public StickerPackAdapter adapter;
    public Button retryButton;
    public ProgressBar progressBar;
    public ViewFlipper contentFlipper;
    public FrameLayout adContainer;
    public GridLayoutManager layoutManager;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public AdView adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packs);
        progressBar = findViewById(R.id.progress);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        contentFlipper = findViewById(R.id.viewFlipper);
        retryButton = findViewById(R.id.btnTryAgain);

        // A span count of 1 gives a single-column list.
        layoutManager = new GridLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);

        retryButton.setOnClickListener(new ActivityClickListener(1, this));

        getDelegate().setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showTitle();

        adContainer = findViewById(R.id.ad_view_container);
        MobileAds.initialize(this, new PacksCountListener());
        // The posted task runs after onCreate returns, once the ad container is attached.
        adContainer.post(new ActivityTask(1, this));

        loadPacks();
        recyclerView.addOnScrollListener(new PacksScrollListener(this, layoutManager));

    }

    /**
     * Re-reads packId and title from the intent on every call, shows the loading view, then
     * requests the pageNumber page asynchronously. Retrofit delivers the callback on the main
     * thread, so it can update views directly.
     */
    public final void loadPacks() {
        packId = getIntent().getStringExtra("packId");
        //removes the json extension
        packId = packId.replace(".json", "");
        title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
        contentFlipper.setDisplayedChild(0);

        ApiClient.getInstance().getPacks(packId, pageNumber).enqueue(new Callback<List<StickerPack>>() {
            @Override
            public final void onResponse(Call<List<StickerPack>> call, Response<List<StickerPack>> response) {
                // The last item's isLast flag sets lastPageReached; an empty body is the last page.
                if (response.isSuccessful() && response.body != null) {
                    // A new list and adapter replace any earlier ones, so the grid shows only this
                    // response's packs.
                    packs = new ArrayList<>();
                    packs.addAll(response.body);

                    adapter = new StickerPackAdapter(PacksActivity.this, packs);
                    // Example: three packs with the last one flagged isLast give true, and an
                    // empty list also gives true.
                    lastPageReached = response.body.isEmpty() || response.body.get(response.body.size() - 1).getIsLast();
                    recyclerView.setAdapter(adapter);

                    contentFlipper.setDisplayedChild(1);
                } else {
                    // A failed status or a missing body shows the error view, the same as a
                    // network failure below.
                    contentFlipper.setDisplayedChild(2);
                }
            }

            @Override
            public final void onFailure(Call<List<StickerPack>> call, Throwable t) {
                Log.e("error", t.getMessage() + " ");
                // A network failure logs the message and switches to the error view with the retry
                // button.
                contentFlipper.setDisplayedChild(2);
            }
        });

    }

    @Override
    public final void onDestroy() {
        if (adManager != null) {
            adManager.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
           // The up arrow acts like back, and the return value still comes from super.
           onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        if (adManager != null) {
            // Pauses the ad through its underlying remote manager. Nothing is called while no
            // manager exists, and a RemoteException is logged rather than thrown.
            AdViewClient client = adManager.client;

            try {
                RemoteAdManager manager = client.manager;
                if (manager != null) {
                    manager.pause();
                }
            } catch (RemoteException e) {
                AdsLogger.error("#007 Could not call remote method.", e);
            }
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }
}
