// Stand-in for the Play-services interstitial ad: a placeholder shown full screen.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAd extends FullScreenAd {
    public InterstitialAd(String unitId) {
        super(unitId);
    }

    /** Load; the callback is answered on the main thread. */
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // The context and request are ignored in this stub.
        load(unitId, new Callback() {
            @Override public void loaded(String id) {
                callback.onAdLoaded(new InterstitialAd(id));
            }

            @Override public void failed(LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    /** Show. */
    public void show(Activity activity) {
        present(activity);
    }
}
