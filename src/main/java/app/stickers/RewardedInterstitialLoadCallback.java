/*
 * Receives the rewarded interstitial load result. On success it stores the ad in
 * AdHolder.rewardedAd and attaches a RewardedFullScreenCallback that logs its display events. On
 * failure it only logs, leaving any earlier stored ad in place.
 */
package app.stickers;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public RewardedInterstitialLoadCallback() {
    }
    @Override
    public final void onAdFailedToLoad(final LoadAdError error) {
        Log.e("RewardedInterstitia", "onAdFailedToLoad");
    }
    @Override
    public final void onAdLoaded(final Object ad) {
        final RewardedInterstitialAd loadedAd = (RewardedInterstitialAd) ad;
        AdHolder.rewardedAd = loadedAd;
        loadedAd.setFullScreenContentCallback(new RewardedFullScreenCallback());
        Log.e("RewardedInterstitia", "onAdLoaded");
    }
}
