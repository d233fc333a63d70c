// Stand-in for the Play-services interstitial load callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * The loaded ad comes as Object here, unlike Play services, where the callback is typed to
 * InterstitialAd.
 */
public abstract class InterstitialAdLoadCallback {
    /** Failed to load. */
    public abstract void onAdFailedToLoad(LoadAdError error);

    /** Loaded; the ad is an InterstitialAd. */
    public abstract void onAdLoaded(Object ad);
}
