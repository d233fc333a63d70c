// Stand-in for the Play-services rewarded interstitial load listener: hands results to the app's callback.
package com.google.android.gms.internal.ads;

public class RewardedInterstitialAdLoadListener {
    public final com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback callback;
    public final RewardedInterstitialAdLoader loader;

    public RewardedInterstitialAdLoadListener(com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback callback, RewardedInterstitialAdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    public void onAdLoaded(com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd ad) {
        callback.onAdLoaded(ad);
    }

    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
