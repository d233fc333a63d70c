/*
 * Receives the interstitial load result and keeps AdHolder.interstitialAd in step with it: a
 * loaded ad replaces the stored one, and a failure sets it to null so no stale ad remains.
 */
package app.stickers;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public AdLoadCallback(){}
    @Override public final void onAdFailedToLoad(final LoadAdError error) {
        Log.e("Hello","onAdFailedToLoad ");
        AdHolder.interstitialAd = null;
    }
    @Override public final void onAdLoaded(final Object ad) {
        InterstitialAd loadedAd = (InterstitialAd) ad;
        Log.e("Hello","onAdLoaded ");
        AdHolder.interstitialAd = loadedAd;
    }
}
