/*
 * Shows one sticker pack in a grid, lets the user mark it as a favorite, downloads its tray image
 * and sticker files into app storage, then asks the messaging app to enable the pack. onCreate
 * reads the pack from the intent extra "pack", sizes the grid, sets the star and starts loading a
 * banner, an interstitial and a rewarded interstitial ad. downloadPack creates the pack folder and
 * runs DownloadTask, which enqueues one request per file through downloadFile. The shared counter
 * downloadIndex, compared with stickerCount, decides when the last save has landed so
 * addPackToWhatsApp can run. Each resume starts WhatsAppCheckTask, which hides or shows the add
 * button in the background, and onPause cancels it.
 */
package com.telnono.anime.stickers.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.stickers.ui.StickerAdapter;
import api.ApiClient;
import app.stickers.AdHolder;
import app.stickers.AdLoadCallback;
import app.stickers.AddStickerPackActivity;
import app.stickers.RewardedInterstitialLoadCallback;
import common.WhatsAppUtils;
import database.FavoritesHelper;
import rewards.RewardEarnedListener;
import ui.FavoriteClickListener;
import ui.SaveContentsClickListener;
import ui.StickerCountListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.model.Sticker;
import com.telnono.anime.stickers.model.StickerPack;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import com.google.android.gms.ads.internal.util.AdsLogger;

import com.google.android.gms.internal.ads.RewardedInterstitialAdLoadListener;
import com.google.android.gms.internal.ads.RewardedInterstitialAdLoader;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdRequestConfigBuilder;
import com.google.android.gms.internal.ads.AdRequestConfig;
import com.google.android.gms.internal.ads.RemoteRewardedInterstitialAdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.common.internal.Preconditions;

/**
 * packId, packName, mFirebaseAnalytics and logSelectContent are not declared here, so they come
 * from the superclass chain; this class fills them in and calls them when adding a pack.
 */
public class StickerActivity extends AddStickerPackActivity {

    /**
     * Zero serves both as the sticker count before onCreate reads the pack and as the favorite id
     * meaning the pack is not a favorite.
     */
    public static final int INITIAL_VALUE = 0;
    public Toolbar toolbar;
    public TextView titleView;
    public RecyclerView recyclerView;
    public StickerPack pack;
    public ProgressDialog progressDialog;
    public FavoritesHelper favoriteStore;
    public ImageButton likeButton;
    public Button addButton;
    /**
     * Holds the check started by the latest onResume; onPause cancels it and the next onResume
     * replaces it.
     */
    public WhatsAppCheckTask checkTask;

    public AdView bannerAd;

    /**
     * Counts stickers only, not the tray image, so a full download is stickerCount + 1 files.
     */
    public int stickerCount = INITIAL_VALUE;
    /**
     * Counts successful saves from 1, checked before it is raised. With 3 stickers the four saves
     * see 1, 2, 3 and 4, and the save that sees 4 > 3 triggers the add and resets the counter.
     */
    public int downloadIndex = 1;

    public FrameLayout adContainer;

    /**
     * Must run after onCreate has set pack and stickerCount. The progress dialog is created once
     * and reused on later calls, and it is not shown while the activity is finishing.
     */
    public final void downloadPack() {
        if (!isFinishing()) {
            if (progressDialog == null)
                progressDialog = ProgressDialog.show(this, "", getString(R.string.loading_wait), true);
            else
                progressDialog.show();
        }

        // Files land under filesDir/stickers_asset/<identifier>; mkdirs also creates missing
        // parents and is skipped when the folder already exists.
        File file = new File(getFilesDir(), "stickers_asset/" + pack.identifier);
        if (!file.exists())
            file.mkdirs();

        // Each download counts from 1, whatever an earlier failed one left.
        downloadIndex = 1;
        // The task only enqueues the requests; completion is tracked in downloadFile's callbacks,
        // not by the task.
        new DownloadTask().execute();
    }

    /**
     * Enqueues one asynchronous download into the folder downloadPack creates. Responses can
     * arrive in any order, so only the number of saves, not which file finished last, decides when
     * the pack is added.
     */
    public final void downloadFile(String url, String fileName) {
        final File file = new File(getFilesDir(), "stickers_asset/" + pack.identifier + "/" + fileName);
        ApiClient.getInstance().downloadFileWithUrl(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A response that is not successful, or a file that is not saved, fails like a
                // failed request.
                if (response.isSuccessful()) {
                    boolean saved = storeStickerPackData(response.body, file);
                    Log.e("downloaded", saved + " " + downloadIndex + " size:" + stickerCount);
                    if (!saved) {
                        onFailure(call, new IOException(fileName + " was not saved"));
                    } else if (downloadIndex > stickerCount) {
                        addPackToWhatsApp(pack.getIdentifier(), pack.getName());
                        if (progressDialog != null)
                            progressDialog.dismiss();

                        // Reset so a later download of the same pack starts counting from 1 again.
                        downloadIndex = 1;
                    } else {
                        downloadIndex++;
                    }
                } else {
                    onFailure(call, new IOException(url + " was not downloaded"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Any failed request resets the counter and hides the dialog. Requests still in
                // flight go on counting from 1, so this download never reaches the add.
                Log.e("onFailure", t.getMessage() + " ");
                downloadIndex = 1;
                // After the first failure dismisses the dialog, isShowing is false, so later
                // failures in the same batch only reset the counter and show no further toast;
                // with a null dialog no toast appears.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                    Toast.makeText(StickerActivity.this, getString(R.string.an_error_occurred) + " " + getString(R.string.desc_error), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Streams the body to the file in 4 KB chunks and reports the outcome as a boolean instead of
     * throwing. The inner catch handles read and write errors; the outer one catches errors from
     * closing the streams in finally. Because an exception thrown in finally replaces a pending
     * return, a failed close turns an earlier return true into false.
     */
    private boolean storeStickerPackData(ResponseBody body, File file) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] buffer = new byte[4096];
                body.contentLength();
                inputStream = body.source().inputStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                Log.e("error", e.getMessage() + " ");
                return false;
            } finally {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            }
        } catch (IOException e) {
            Log.e("error1", e.getMessage() + " ");
            return false;
        }
    }

    /**
     * Stores identifier and name in the inherited packId and packName, then chooses how to ask for
     * the pack from which of the two packages already whitelist it. Any exception, including one
     * from the checks, logs the selection and shows the update prompt.
     */
    private void addPackToWhatsApp(String identifier, String name) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        packId = identifier;
        packName = name;
        try {
            // At least one of the consumer package (com.whatsapp) or the business package
            // (com.whatsapp.w4b) must be installed; otherwise the user gets the update prompt and
            // no ad.
            if (WhatsAppUtils.isPackageInstalled(getPackageManager(), "com.whatsapp")
                    || WhatsAppUtils.isPackageInstalled(getPackageManager(), "com.whatsapp.w4b")) {
                boolean consumerWhitelisted = WhatsAppUtils.isWhitelisted(this, identifier, "com.whatsapp");
                boolean businessWhitelisted = WhatsAppUtils.isWhitelisted(this, identifier, "com.whatsapp.w4b");
                // Neither app has the pack, so no package is set and a chooser lets the user pick
                // the target app.
                if (!consumerWhitelisted && !businessWhitelisted) {
                    Intent intent = new Intent();
                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                    intent.putExtra("sticker_pack_id", identifier);
                    intent.putExtra("sticker_pack_authority", "com.telnono.anime.stickers.stickercontentprovider");
                    intent.putExtra("sticker_pack_name", name);
                    try {
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.add_to_whatsapp)), 200);
                    } catch (ActivityNotFoundException e) {
                        logSelectContent(identifier, name);
                        Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                    }
                } else if (!consumerWhitelisted) {
                    Intent intent = new Intent();
                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                    intent.putExtra("sticker_pack_id", identifier);
                    intent.putExtra("sticker_pack_authority", "com.telnono.anime.stickers.stickercontentprovider");
                    intent.putExtra("sticker_pack_name", name);
                    intent.setPackage("com.whatsapp");
                    try {
                        startActivityForResult(intent, 200);
                    } catch (ActivityNotFoundException e) {
                        logSelectContent(identifier, name);
                        Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                    }
                } else if (!businessWhitelisted) {
                    Intent intent = new Intent();
                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                    intent.putExtra("sticker_pack_id", identifier);
                    intent.putExtra("sticker_pack_authority", "com.telnono.anime.stickers.stickercontentprovider");
                    intent.putExtra("sticker_pack_name", name);
                    intent.setPackage("com.whatsapp.w4b");
                    try {
                        startActivityForResult(intent, 200);
                    } catch (ActivityNotFoundException e) {
                        logSelectContent(identifier, name);
                        Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                    }
                } else {
                    logSelectContent(identifier, name);
                    Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                    return;
                }

                // Afficher une annonce après la demande d'ajout.
                RewardedInterstitialAd rewardedAd = AdHolder.rewardedAd;
                // The rewarded interstitial is used when AdHolder holds one, the plain
                // interstitial is the fallback, and with neither only a log line is written.
                if (rewardedAd != null) {
                    rewardedAd.show(this, new RewardEarnedListener());
                } else {
                    InterstitialAd interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    } else {
                        Log.e("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            } else {
                logSelectContent(identifier, name);
                Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("AddStickerPackActivity", "error adding sticker pack to WhatsApp", e);
            logSelectContent(identifier, name);
            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Expects a StickerPack parcelable under the extra "pack"; if it is absent, pack is null and
     * the getName call below throws. stickerCount is set only near the end, so a download must not
     * start before onCreate returns.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        favoriteStore = FavoritesHelper.getInstance(this);

        pack = getIntent().getParcelableExtra("pack");
        addButton = findViewById(R.id.btnAdd);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.tvTitle);
        likeButton = findViewById(R.id.btnLike);
        titleView.setText(pack.getName());

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // Screen width in dp divided by 130, rounded to nearest: 1080 px at density 2.625 is about
        // 411 dp, 3.16 + 0.5 truncates to 3 columns.
        int columnCount = (int) ((dpWidth / 130.0F) + 0.5);
        recyclerView.setLayoutManager(new GridLayoutManager(columnCount));

        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showTitle();

        // An id equal to INITIAL_VALUE shows the empty star because the pack is not stored as a
        // favorite; any other id shows the checked star.
        long id = favoriteStore.getFavoriteId(pack.getIdentifier());
        if (id == INITIAL_VALUE)
            likeButton.setImageResource(R.drawable.ic_star);
        else
            likeButton.setImageResource(R.drawable.ic_star_check);

        addButton.setOnClickListener(new SaveContentsClickListener(this));
        likeButton.setOnClickListener(new FavoriteClickListener(this));

        adContainer = findViewById(R.id.ad_view_container);

        // The ads SDK is initialized before any load; the banner load is posted to the container,
        // so it runs on a later pass of the main loop, after the container is attached.
        MobileAds.initialize(
                StickerActivity.this,
                new StickerCountListener());
        adContainer.post(() -> loadBanner());
        String adUnitId = getString(R.string.inter_id);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // The interstitial load result is reported to AdLoadCallback.
        InterstitialAd.load(this, adUnitId, adRequest,
                new AdLoadCallback());

        String AD_UNIT_ID = getString(R.string.r_inter_id);

        ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // Builds a request configuration carrying one test device id, then loads a rewarded
        // interstitial whose result is reported to RewardedInterstitialLoadCallback.
        AdRequestConfigBuilder requestBuilder = new AdRequestConfigBuilder();
        requestBuilder.testDeviceIds.addAll(testDeviceIds);
        AdRequestConfig requestConfiguration = new AdRequestConfig(requestBuilder);
        RewardedInterstitialLoadCallback adLoadCallback = new RewardedInterstitialLoadCallback();

        Preconditions.checkNotNull(AD_UNIT_ID, "AdUnitId cannot be null.");

        RewardedInterstitialAdLoader rewardedInterstitialAdLoader = new RewardedInterstitialAdLoader(this, AD_UNIT_ID);
        try {
            RemoteRewardedInterstitialAdLoader remoteAdLoader = rewardedInterstitialAdLoader.remoteLoader;
            // With no remote loader nothing is requested and no callback fires; a RemoteException
            // from the call is logged and otherwise ignored.
            if (remoteAdLoader != null) {
                remoteAdLoader.loadAd(AdRequestParcel.from(rewardedInterstitialAdLoader.context, requestConfiguration),
                        new RewardedInterstitialAdLoadListener(adLoadCallback, rewardedInterstitialAdLoader));
            }
        } catch (RemoteException e) {
            AdsLogger.error("#007 Could not call remote method.", e);
        }
        pack = getIntent().getParcelableExtra("pack");
        // The tray image is the extra file that lets downloadIndex exceed this count once all
        // stickers are saved.
        stickerCount = pack.getStickers().size();
        getSupportActionBar().setTitle(pack.getName());
        StickerAdapter adapter = new StickerAdapter(this, pack, true);
        adapter.largeLayout = true;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Releases the banner and dismisses a showing dialog before super.onDestroy, since a dialog
     * left open on a destroyed activity leaks its window.
     */
    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        super.onDestroy();
    }

    /**
     * The toolbar's up arrow acts as back; the item is still passed to super, and super's result
     * is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Pauses the banner and cancels the running check. A cancelled AsyncTask calls onCancelled
     * instead of onPostExecute, so a cancelled check never changes the button.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
        if (checkTask != null && !checkTask.isCancelled())
            checkTask.cancel(true);
    }

    /**
     * Each resume starts a fresh check, so the add button reflects a pack enabled while the
     * activity was in the background, for example after the add request returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        checkTask = new WhatsAppCheckTask(this);
        checkTask.execute(pack);
    }

    /**
     * Runs from the callback posted in onCreate, after the container is attached; it replaces
     * anything already in the container with the new banner.
     */
    private void loadBanner() {
        // Créer la bannière avec une taille adaptative ancrée.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        bannerAd.setAdSize(getAdSize());

        // Charger l'annonce puis l'afficher dans le conteneur.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        bannerAd.loadAd(adRequest);
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

    }

    /**
     * The width in dp is truncated, not rounded: 1080 px at density 2.625 gives 411.43, passed as
     * 411, for an anchored adaptive size in the current orientation.
     */
    private AdSize getAdSize() {
        // Largeur de l'écran en dp pour la bannière adaptative.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Static and holding the activity only weakly, so a running check does not keep a finished
     * activity from being garbage collected; both callbacks stop early when the reference is
     * cleared.
     */
    public static final class WhatsAppCheckTask extends AsyncTask<StickerPack, Void, Boolean> {
        public final WeakReference<StickerActivity> activityRef;

        public WhatsAppCheckTask(StickerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final Boolean doInBackground(StickerPack... packs) {
            boolean added = false;
            StickerPack pack = packs[0];
            StickerActivity activity = activityRef.get();
            if (activity == null) {
                return false;
            }
            String identifier = pack.identifier;
            try {
                if (WhatsAppUtils.isPackageInstalled(activity.getPackageManager(), "com.whatsapp")
                        || WhatsAppUtils.isPackageInstalled(activity.getPackageManager(), "com.whatsapp.w4b")) {
                    boolean consumerWhitelisted = WhatsAppUtils.isWhitelisted(activity, identifier, "com.whatsapp");
                    boolean businessWhitelisted = WhatsAppUtils.isWhitelisted(activity, identifier, "com.whatsapp.w4b");
                    if (consumerWhitelisted && businessWhitelisted) {
                        added = true;
                    }
                }
            } catch (Exception ignored) {
                // En cas d'erreur, le pack est considéré comme non ajouté.
            }
            return added;
        }

        @Override
        public final void onPostExecute(Boolean validAdd) {
            StickerActivity activity = activityRef.get();
            if (activity != null) {
                // The button stays visible unless the pack is in both apps.
                activity.addButton.setVisibility(validAdd ? View.GONE : View.VISIBLE);
            }
        }

    }

    /**
     * Inner rather than static, so it reaches the activity's pack and downloadFile. doInBackground
     * enqueues the tray first, then each sticker, and returns as soon as the requests are queued;
     * onPostExecute only calls the superclass.
     */
    public final class DownloadTask extends AsyncTask<String, Void, Void> {

        @Override
        public final Void doInBackground(String... params) {
            downloadFile(pack.getImgUrl(), pack.getTrayImageFile());
            for (Sticker sticker : pack.getStickers()) {
                downloadFile(sticker.getImageUrl(), sticker.getImageFileName());
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
