package app.stickers;

import android.util.Log;

import f4.k_2;

/**
 * A loaded ad is stored in AdHolder.interstitialAd. A failed load sets that field back to null.
 */
public final class AdLoadCallback extends n4.b_2 {
    public AdLoadCallback(){}
    @Override public final void a(final k_2 error) {
        Log.e("Hello","onAdFailedToLoad ");
        AdHolder.interstitialAd = null;
    }
    @Override public final void b(final Object ad) {
        n4.a_2 loadedAd = (n4.a_2) ad;
        Log.e("Hello","onAdLoaded ");
        AdHolder.interstitialAd = loadedAd;
    }
}
