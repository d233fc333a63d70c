// Stand-in for the Play-services rewarded interstitial load callback.
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAdLoadCallback {
    /** Failed to load. */
    public abstract void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error);

    /** Loaded; the ad is a t4.a_2. */
    public abstract void onAdLoaded(Object ad);
}
