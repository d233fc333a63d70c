// Stand-in for the Play-services rewarded interstitial load callback.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * The loaded ad comes as Object here, unlike Play services, where the callback is typed to the ad
 * class.
 */
public abstract class RewardedInterstitialAdLoadCallback {
    /** Failed to load. */
    public abstract void onAdFailedToLoad(LoadAdError error);

    /** Loaded; the ad is a RewardedInterstitialAd. */
    public abstract void onAdLoaded(Object ad);
}
