// Stand-in for the Play-services interstitial load callback.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    /** Failed to load. */
    public abstract void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error);

    /** Loaded; the ad is an n4.a_2. */
    public abstract void onAdLoaded(Object ad);
}
