package app.stickers;

import android.util.Log;

import f4.k_2;

public final class RewardedInterstitialLoadCallback extends t4.b_2 {
    public RewardedInterstitialLoadCallback() {
    }
    @Override
    public final void a(final k_2 error) {
        Log.e("RewardedInterstitia", "onAdFailedToLoad");
    }
    /**
     * This stores the ad and attaches the logging callback. A failed load leaves any earlier
     * AdHolder.rewardedAd in place.
     */
    @Override
    public final void b(final Object ad) {
        final t4.a_2 loadedAd = (t4.a_2) ad;
        AdHolder.rewardedAd = loadedAd;
        loadedAd.a(new RewardedFullScreenCallback());
        Log.e("RewardedInterstitia", "onAdLoaded");
    }
}
