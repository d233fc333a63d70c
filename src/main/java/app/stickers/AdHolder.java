/*
 * Holds the loaded full-screen ads in static fields and builds banner ads. The two fields are set
 * by the load callbacks AdLoadCallback and RewardedInterstitialLoadCallback. loadBannerAd makes a
 * new AdView the only child of the given container. It sizes the view to the screen width in dp,
 * with a height worked out from that width and the screen height. It then starts a load with a
 * default request and returns the view.
 */
package app.stickers;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class AdHolder {
    /**
     * Null until a load succeeds, and set back to null by AdLoadCallback when a load fails.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set by RewardedInterstitialLoadCallback on success; a failed load leaves it unchanged.
     */
    public static RewardedInterstitialAd rewardedAd;
    public static AdView loadBannerAd(AppCompatActivity activity, FrameLayout adContainerView, WindowManager windowManager, String adUnitId){
        AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId(adUnitId);
        adContainerView.removeAllViews();
        adContainerView.addView(mAdView);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated: 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.INVALID;
        Context context = activity;

        // The application context is preferred for reading resources; the activity is used only
        // when it has none.
        if (context.getApplicationContext() != null) {
            context = activity.getApplicationContext();
        }

        Resources resources = context.getResources();

        // screen height in dp, or -1 when the resources can't tell
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        }
        else {
            screenHeight = -1;
        }

        // When screen height is unknown, the fixed size AdSize.BANNER is used instead of a computed
        // one.
        if (screenHeight == -1) {
            adSize = AdSize.BANNER;
        }
        else {
            // Height cap is 15% of the screen height in dp, never above 90: a 640 dp screen gives
            // min(90, 96) = 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));

            int adHeight;
            // Height follows the width in bands, scaling by 90/728, 60/468 or 50/320, with fixed
            // 81 and 68 in between; 360 dp falls to the last band: round(360 / 320 * 50) = 56.
            if(adWidth > 655) {
                adHeight = Math.round(adWidth / 728f * 90f);
            }
            else if(adWidth > 632) {
                adHeight = 81;
            }
            else if(adWidth > 526) {
                adHeight = Math.round(adWidth / 468f * 60f);
            }
            else if(adWidth > 432) {
                adHeight = 68;
            }
            else {
                adHeight = Math.round(adWidth / 320f * 50f);
            }

            // Height is clamped to the cap but never below 50: 360 dp wide on a 640 dp screen
            // gives 360 x 56, and when a short screen's cap is under 50, 50 wins.
            adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        // Both branches are marked adaptive before the size is set on the view.
        adSize.adaptive = true;

        mAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        mAdView.loadAd(adRequest);


        return mAdView;
    }
}
