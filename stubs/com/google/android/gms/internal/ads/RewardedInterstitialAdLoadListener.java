// Stand-in for the Play-services rewarded interstitial load listener: hands results to the app's callback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class RewardedInterstitialAdLoadListener {
    public final RewardedInterstitialAdLoadCallback callback;
    public final RewardedInterstitialAdLoader loader;

    public RewardedInterstitialAdLoadListener(RewardedInterstitialAdLoadCallback callback, RewardedInterstitialAdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    public void onAdLoaded(RewardedInterstitialAd ad) {
        callback.onAdLoaded(ad);
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
